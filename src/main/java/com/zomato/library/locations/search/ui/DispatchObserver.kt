/*
 * Routes one LiveData update to one of many screens. The kind chooses the branch, and target must
 * be the matching screen object, because each branch casts it, and the value, to a fixed type; a
 * mismatch throws ClassCastException. Each branch reads views or adapters from its target and
 * updates them from the emitted value. Kinds 0 to 11 each have their own branch, and any other
 * kind falls through to the VPA verification activity branch. The observer keeps no state besides
 * target and kind.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.LocationHelper
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

class DispatchObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p1:Any?) {
        when (kind) {
            // A non-null starter config shows the location container, applies its full-screen and
            // status bar settings, and adds a LocationSearchFragment to it; a null config changes
            // nothing.
            0 -> {
                val activity = target as LocationSearchActivity
                val config = p1 as LocationSearchActivityStarterConfig?
                if (config != null) {
                    activity.binding.selectLocationContainer.visibility = View.VISIBLE
                    activity.setLayoutFullScreen(activity.binding.selectLocationContainer, config.isLocationFullScreen)
                    activity.setStatusBarTheme(config.isLocationFullScreen)
                    // The config reaches the new fragment only as its arguments bundle.
                    val bundle = StarterConfigUtils.toBundle(config)
                    val fragment = LocationSearchFragment()
                    fragment.arguments = bundle
                    ActivityUtils.addFragment(fragment, activity.binding.selectLocationContainer.id,
                        activity.supportFragmentManager, "SelectLocationFragment")
                }
            }
            1 -> {
                val fragment = target as LocationSearchFragment
                val location = p1 as ZomatoLocation?
                if (location != null) {
                    // The query falls back to an empty string when viewModelRef is null or its
                    // get() returns null.
                    LocationHelper.updateLocation(location, null, fragment.viewModelRef?.get()?.query ?: "", false)
                }
            }
            2 -> {
                val activity = target as MediaPreviewActivity
                // Requires currentPosition to hold a value, because a null value throws at the !!;
                // the number is converted to Int for the pager.
                activity.binding.viewPager.setCurrentItem(activity.viewModel.currentPosition.value!!.toInt())
            }
            3 -> FeedbackFragment.handlePairUpdate(target as FeedbackFragment, p1 as Pair<*, *>?)
            4 -> {
                val fragment = target as GiftCardBalanceFragment
                val list = p1 as ArrayList<UniversalRvData>?
                val refreshLayout = fragment.swipeRefreshLayout
                if (refreshLayout != null && refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                if (list != null) {
                    // Inserts the list at position 0 and hides the loader; a null list leaves the
                    // loader as it is.
                    fragment.adapter?.addItems(0, list)
                    fragment.loaderView?.visibility = View.GONE
                }
            }
            5 -> {
                val fragment = target as GiftCardOrderSummaryFragment
                val list = p1 as ArrayList<UniversalRvData>?
                if (list != null) {
                    // Passes the list to the adapter's setItems; a null value is ignored.
                    fragment.adapter?.setItems(list)
                }
            }
            6 -> {
                val fragment = target as ZomatoMoneyIntroPageFragment
                val buttonData = p1 as ButtonData?
                if (buttonData != null) {
                    fragment.buttonContainer?.visibility = View.VISIBLE
                    fragment.buttonContainer?.let {
                        AtomicViewUtils.setVerticalMargins(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12), 0, it)
                    }
                    fragment.button?.setButtonData(buttonData, R.dimen.dimen_0)
                } else {
                    fragment.buttonContainer?.visibility = View.GONE
                }
            }
            7 -> {
                val sheet = target as ZMoneyBottomSheet
                val container = p1 as ZMoneyBottomSheetPageData.TopContainer?
                AtomicViewUtils.setTextData(sheet.titleView,
                    ZTextData.create(35, container?.titleData, defaultTextColor = R.color.sushi_grey_900))
                AtomicViewUtils.setTextData(sheet.subtitleView,
                    ZTextData.create(13, container?.subtitleData, defaultTextColor = R.color.sushi_grey_700))
            }
            8 -> {
                val aDCBTouchPointsActivity = target as ADCBTouchPointsActivity
                // The cast is non-nullable, so this branch expects a non-null String.
                aDCBTouchPointsActivity.showToast(p1 as String)
            }
            9 -> NativeOTPActivity.handleOtp(target as NativeOTPActivity, p1 as String?)
            10 -> {
                val fragment = target as PaymentOptionsFragment
                val view = fragment.loaderView
                if (view != null) {
                    // True shows the loader and false hides it; if there is no loader view, the
                    // update is skipped.
                    view.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
                }
            }
            11 -> {
                val fragment = target as RetryV2BottomSheetFragment
                val colorData = p1 as ColorData
                val context = fragment.context
                // The colour is resolved only when the fragment has a context, and applied only
                // when getColorFromData returns non-null; toInt converts it for
                // setBackgroundColor.
                if (context != null) {
                    AtomicViewUtils.getColorFromData(context, colorData)?.let {
                        fragment.backgroundView?.setBackgroundColor(it.toInt())
                    }
                }
            }
            else -> {
                // Reached by every kind not matched above; the message text is set only for a
                // non-null value.
                val activity = target as VPAVerificationActivity
                val text = p1 as String?
                if (text != null) {
                    activity.messageTextView?.text = text
                }
            }
        }
    }
}
