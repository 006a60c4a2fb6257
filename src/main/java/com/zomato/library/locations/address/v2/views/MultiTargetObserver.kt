/*
 * Routes LiveData emissions to one of eleven handlers, picked by the caseId fixed at construction
 * and applied to the target object. Each onChanged call casts target and the emitted value to the
 * types that branch expects, so a caller must pair a caseId with the matching target and value
 * type or the cast throws ClassCastException. Nothing is stored between calls; each branch only
 * reads and changes the target's own views, view model, handler or activity. The branches serve
 * location map and search screens, feed and review screens, a gift card page and payment screens.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.reviewsFeed.feed.models.FeedActionPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import kotlin.Pair
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

/**
 * Observer shared by several screens; [caseId] selects which handler runs for [target].
 */
class MultiTargetObserver(val target: Any, val caseId: Int) : Observer<Any?> {
    /**
     * Called once per emission; the value arrives as Any? and is cast inside each branch, so a
     * wrong value type fails only when that branch runs.
     */
    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                // Only a true value refreshes the address; false and null are ignored.
                val fragment = target as ConfirmLocationFragment
                val it = t as Boolean?
                if (it == true) {
                    fragment.viewmodel.refreshAddress()
                }
            }
            1 -> {
                val fragment = target as LocationMapFragment
                val it = t as Pair<Location?, Boolean>?
                if (fragment.isAdded) {
                    fragment.hideLocationLoader()
                    // A null pair or a null location both end in onCurrentLocationUnavailable; the
                    // loader is hidden first in every attached case.
                    val location = it?.first
                    if (it != null && location != null) {
                        val zomatoLatLng = ZLatLng(location.latitude, location.longitude)
                        LocationTrackerImpl.trackLocationEvent("show_current_location_observer", zomatoLatLng.latitude.toString(), zomatoLatLng.longitude.toString())
                        // The Boolean picks animate-then-select (true) or select at once (false);
                        // updateMarkerState runs after either path.
                        if (it.second) {
                            fragment.binding.bannerView.visibility = View.GONE
                            fragment.viewmodel.showZomatoMarker.value = null
                            fragment.movedToCurrentLocation = true
                            fragment.cameraMoveSource = LocationMapFragment.CURRENT_LOCATION_SOURCE
                            fragment.animateToLocation(zomatoLatLng)
                            // The selection is posted 1500 ms later on the fragment's handler,
                            // after the camera animation has been started; it still runs if the
                            // fragment is detached in the meantime.
                            fragment.handler.postDelayed({ fragment.setSelectedLocation(zomatoLatLng) }, 1500)
                        } else {
                            fragment.setSelectedLocation(zomatoLatLng)
                        }
                        fragment.updateMarkerState()
                    } else {
                        fragment.onCurrentLocationUnavailable()
                    }
                    fragment.showProgress(false)
                }
            }
            2 -> {
                val fragment = target as LocationSearchFragment
                // A null event does nothing; Result is forwarded to the weakly referenced
                // listener, if one is still held.
                val event = t as LocationSearchViewModel.Event?
                event?.let {
                    when (it) {
                        is LocationSearchViewModel.Event.Result -> {
                            fragment.reference?.get()?.onLocationResult(it.location)
                        }
                        is LocationSearchViewModel.Event.NewUser -> {
                            (if (fragment.isAdded) fragment else null)?.let { fragment ->
                                fragment.activity?.let { activity ->
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        fragment.locationSearchConfig?.source?.source?.let {
                                            ZConsumerTracker.trackSearchSource(it)
                                        }
                                        // Request code 2 is what the activity's result handling
                                        // will see for this launch.
                                        activity.startActivityForResult(NewUserLocationActivity.newIntent(activity, it.source), 2)
                                    }
                                }
                            }
                        }
                        is LocationSearchViewModel.Event.AddressForm -> {
                            (if (fragment.isAdded) fragment else null)?.let { fragment ->
                                fragment.activity?.let { activity ->
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        // The address form source is mapped from the search
                                        // config's source, which may be null.
                                        val source = AddressFormInitModel(source = AddressFormSourceMapper.getAddressFormSource(fragment.locationSearchConfig?.source))
                                        AddressFormActivity.start(activity, source, 12312)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val model = target as BaseFeedViewModel
                // The event's data is cast with as?, so any payload that is not a
                // FeedActionPayload is dropped.
                val busEvent = t as BusEvent
                (busEvent.data as? FeedActionPayload)?.let { feedResponse ->
                    model.feedActionPayload.postValue(feedResponse)
                }
            }
            4 -> {
                val fragment = target as ReviewDisplayFragment
                val it = t as Boolean?
                it?.let { visible -> NoContentView.setVisible(fragment.noContentView, visible) }
            }
            5 -> {
                val fragment = target as GiftCardLandingPageFragment
                val items = t as ArrayList<UniversalRvData>?
                if (items != null) {
                    // A null list, or a fragment with no adapter yet, leaves the current items in
                    // place.
                    fragment.adapter?.setData(items)
                }
            }
            6 -> {
                val fragment = target as CardCVVFragment
                val it = t as PopUp?
                if (it != null) {
                    // The popup's title, message and buttons are copied over and the negative
                    // button is always shown.
                    val alertBoxData = AlertBoxData(title = it.title, subtitle = it.message, positiveButton = it.positiveButton, negativeButton = it.negativeButton, showNegativeButton = true)
                    val alertBoxFragment = AlertBoxFragment()
                    alertBoxFragment.arguments = Bundle().apply {
                        putSerializable("alert_box_data", alertBoxData)
                    }
                    // The dialog cannot be dismissed by back press or outside touch, so the user
                    // must pick a button.
                    alertBoxFragment.isCancelable = false
                    alertBoxFragment.show(fragment.childFragmentManager, "AlertBoxFragment")
                }
            }
            7 -> {
                val activity = target as PaymentsActivity
                // The value must be a non-null Bundle; its entries are copied into the intent's
                // extras rather than nested.
                val initModel = t as Bundle
                Intent(activity, LinkWalletActivity::class.java).apply {
                    putExtras(initModel)
                }.let { intent ->
                    activity.startActivityForResult(intent, activity.requestCode)
                }
            }
            8 -> {
                val fragment = target as RetryFragment
                val data = t as ImageData?
                if (data?.let {
                        fragment.placeholder?.visibility = View.GONE
                        fragment.imageView?.let { imageView ->
                            ImageUtils.loadImage(imageView, it, ResourceUtils.getDimensionPixelSize(R.dimen.size_74), ResourceUtils.getDimensionPixelSize(R.dimen.size_74), 2)
                            Unit
                        }
                    } == null) {
                    fragment.placeholder?.visibility = View.VISIBLE
                    fragment.imageView?.visibility = View.GONE
                }
            }
            9 -> {
                val activity = target as TopUpWalletActivity
                val it = t as Boolean?
                if (it == true) {
                    // -1 is Activity.RESULT_OK; the result is set before finish so the caller
                    // receives it.
                    activity.setResult(-1)
                    activity.notifyTopUpComplete()
                    activity.finish()
                }
            }
            else -> {
                val activity = target as UPIVerificationActivity
                // Values 0 and 1 both hand off to handleVerificationResult; 2 shows the progress
                // view; any other value, null included, does nothing.
                val it = t as Int?
                if (it != 0 && it != 1) {
                    if (it == 2) {
                        activity.findViewById<View>(R.id.renamedprogress_view).visibility = View.VISIBLE
                    }
                } else {
                    activity.handleVerificationResult()
                }
            }
        }
    }
}
