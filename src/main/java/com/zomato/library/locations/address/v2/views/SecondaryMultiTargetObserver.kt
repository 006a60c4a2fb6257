/*
 * Routes LiveData emissions to one of eleven handlers, chosen by the caseId fixed at construction
 * and applied to the target. Each onChanged call casts target and the emitted value to that
 * branch's expected types, so caseId, target type and value type must agree or the cast throws. No
 * state is kept between calls; each branch updates the target's views, view model or activity, or
 * starts an activity. Several branches cast the value as non-null, so those LiveData sources must
 * never emit null.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.walletkit.giftCard.purchaseFlow.data.HeaderData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import kotlin.Pair
import payments.zomato.paymentkit.databinding.ActivityTopUpWalletBinding
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.RetryFragment

/**
 * Observer shared by several screens; [caseId] selects which handler runs for [target].
 */
class SecondaryMultiTargetObserver(val target: Any, val caseId: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Any caseId outside 0..9 falls to the last branch, so the target must then be a
        // ActivityTopUpWalletBinding.
        when (caseId) {
            0 -> {
                val fragment = target as ConfirmLocationFragment
                // A non-null Boolean is required here; a null emission fails the cast.
                val it = t as Boolean
                fragment.viewmodel.setMapEnabled(it)
            }
            1 -> {
                val fragment = target as LocationMapFragment
                // The emitted value is ignored: any emission hides both overlays.
                fragment.binding.primaryOverlay.visibility = View.GONE
                fragment.binding.secondaryOverlay.visibility = View.GONE
            }
            2 -> {
                val fragment = target as LocationSearchFragment
                val it = t as Pair<ZomatoLocation, ResultType>?
                it?.let {
                    if (fragment.isAdded) {
                        // Only INTERNAL and EXTERNAL results are forwarded, and only while the
                        // fragment is attached; other result types are ignored.
                        when (it.second) {
                            ResultType.INTERNAL -> {
                                fragment.reference?.get()?.getResultHandler()?.onInternalLocationSelected(it.first)
                            }
                            ResultType.EXTERNAL -> {
                                fragment.reference?.get()?.getResultHandler()?.onExternalLocationSelected(it.first)
                            }
                            else -> {}
                        }
                    }
                }
            }
            3 -> {
                val model = target as BaseFeedViewModel
                val busEvent = t as BusEvent
                (busEvent.data as? DeleteCommentPayload)?.let { response ->
                    if (response.status == "success") {
                        model.deleteCommentPayload.postValue(response)
                    } else {
                        model.errorMessage.postValue(ResourceUtils.getString(R.string.something_went_wrong_generic))
                    }
                }
            }
            4 -> {
                val fragment = target as FeedbackFragment
                val viewData = t as NitroOverlayData?
                fragment.overlay?.setItem(viewData)
            }
            5 -> {
                val fragment = target as ReviewDisplayFragment
                // Each flag sets one view, e.g. (true, false) shows the header and hides the
                // footer; a null pair fails the cast.
                val it = t as Pair<Boolean, Boolean>
                fragment.headerView?.visibility = if (it.first == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                fragment.footerView?.visibility = if (it.second == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            6 -> {
                GiftCardLandingPageFragment.setupHeader(target as GiftCardLandingPageFragment, t as HeaderData?)
            }
            7 -> {
                val fragment = target as PaymentOptionsFragment
                // The event's content is not read; any emission refreshes the payment options with
                // true.
                val it = t as BusEvent?
                fragment.viewModel?.refreshPaymentOptions(true)
            }
            8 -> {
                val activity = target as PaymentsActivity
                val bundle = t as Bundle
                val intent = Intent(activity, NativeOTPActivity::class.java)
                // The bundle is nested under "init_bundle", not merged into the intent's extras.
                intent.putExtra("init_bundle", bundle)
                // The result comes back under the activity's otpRequestCode.
                activity.startActivityForResult(intent, activity.otpRequestCode)
            }
            9 -> {
                val fragment = target as RetryFragment
                // A null color, or a fragment with no context, leaves the background unchanged;
                // the color is resolved against the fragment's context.
                val it = t as ColorData?
                it?.let { colorData ->
                    fragment.context?.let { context ->
                        fragment.backgroundView?.setBackgroundColor(ZColorData.fromColorData(colorData).getColor(context))
                    }
                }
            }
            else -> {
                val binding = target as ActivityTopUpWalletBinding
                val it = t as Boolean
                // Shows the proceed button's loader on true and hides it on false.
                binding.proceedButton.setLoaderVisible(it)
            }
        }
    }
}
