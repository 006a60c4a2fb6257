/*
 * Observes LiveData emissions for several unrelated screens and routes each one to a screen update
 * chosen by an integer fixed at construction. Each branch casts `target` to the screen it serves
 * and casts the emitted value to that screen's payload type, so the `type` passed in must match
 * the target's class. The branches cover several kinds of update: a review popup dialog, overlay
 * and header updates, native OTP failure handling that sets an activity result, popup forwarding,
 * progress visibility, and a progress value. No state is kept between calls apart from the two
 * constructor values.
 */
package com.zomato.reviewsFeed.feedback

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.activity.t
import androidx.appcompat.widget.k2
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewPopupViewHolder
import com.zomato.reviewsFeed.feedback.helpers.PopupActionHandler
import com.zomato.reviewsFeed.feedback.helpers.PopupCancelListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment

import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentsAnalytics
import payments.zomato.paymentkit.ui.utils.ColorParser
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/**
 * `type` picks the branch and `target` must be an instance of that branch's class. Values 0 to 5
 * have their own branches, and any other value falls into the VPA verification branch.
 */
class FeedbackEventObserver(val target: Any, val type: Int) : Observer<Any?> {

    /**
     * LiveData calls this on the main thread for each emission. The value may be null, and most
     * branches handle null by doing nothing or by hiding something.
     */
    override fun onChanged(it: Any?) {
        when(type) {
            0 -> {
                val feedbackViewModel = target as FeedbackFragment
            val it = it as AlertData?
            val retryBlock = FeedbackNegativeActionLambda(feedbackViewModel);
            if (it != null) {
                // The dialog is only built while the host activity is neither finishing nor
                // destroyed. If the activity is null or dying, nothing happens at all, and
                // `retryBlock` is not run either.
                feedbackViewModel.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let { activity ->
                        val cancelAction = FeedbackCancelAction(feedbackViewModel)
                        val retryAction = FeedbackRetryAction(feedbackViewModel)
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.write_review_popup, null, false)
                        val builder = AlertDialog.Builder(activity)
                        builder.setView(view)
                        // Cancelling by back press or an outside tap runs the same cancel action
                        // that the popup's buttons use.
                        builder.setOnCancelListener(PopupCancelListener(cancelAction))
                        val dialog = builder.create()
                        dialog.window?.let { window -> t.k(0, window) }
                        // The handler bundles the dialog with the three actions, so popup buttons
                        // can dismiss the dialog and trigger the right callback.
                        val popupViewHolder = WriteReviewPopupViewHolder(
                            view,
                            PopupActionHandler(dialog, retryBlock, retryAction, cancelAction)
                        )
                        dialog.setCancelable(true)
                        // Data is bound before `show()`, so the popup first appears with its
                        // content filled in.
                        popupViewHolder.setData(it)
                        dialog.show()
                        // The popup takes a fixed fraction of the screen width
                        val params = WindowManager.LayoutParams()
                        // Copying the current attributes means only the width changes. For
                        // example, with a screen width of 1080 and a ratio of 0.9, the width
                        // becomes 972, and `toInt()` truncates any fraction.
                        params.copyFrom(dialog.window?.attributes)
                        params.width =
                            (ViewUtils.getScreenWidth().toDouble() * WriteReviewFragment.POPUP_WIDTH_RATIO).toInt()
                        dialog.window?.attributes = params
                    }
            } else {
                // A null alert means no popup is wanted, so the negative action runs straight
                // away.
                retryBlock()
            }
            }
            1 -> {
                val giftCardBalanceFragment = target as GiftCardBalanceFragment
                val it = it as NitroOverlayData?
                val overlay = giftCardBalanceFragment.nitroOverlay
                // The overlay receives the data even when it is null, and is made visible (0 is
                // View.VISIBLE) in every case.
                overlay?.setItem(it)
                giftCardBalanceFragment.nitroOverlay?.setVisibility(0)
            }
            2 -> {
                val zomatoMoneyIntroPageFragment = target as ZomatoMoneyIntroPageFragment
                val navigationHeaderData = it as NavigationHeaderData?
                if (navigationHeaderData != null) {
                    val optionItem =
                        navigationHeaderData.rightButtons?.let {
                            // Only the first right button is used. If there are no right buttons,
                            // or the first one resolves to null, the header is left unchanged.
                            ArrayUtils.getSafely(0, it) as ZButtonFontWithBadgeCountData?
                        }
                    if (optionItem != null) {
                        val rightButton = zomatoMoneyIntroPageFragment.headerRightButton
                        rightButton?.setButtonData(
                            optionItem,
                            R.dimen.sushi_spacing_micro
                        )
                        // The click listener receives the fragment and the same button data that
                        // was just bound to the view.
                        zomatoMoneyIntroPageFragment.headerRightButton?.setOnClickListener(
                            PdpGalleryClickListener(
                                17,
                                zomatoMoneyIntroPageFragment,
                                optionItem
                            )
                        )
                    }
                }
            }
            3 -> {
                val nativeOTPActivity = target as NativeOTPActivity
                val status = it as NativeOTPStatusObj?
                nativeOTPActivity.trackEvent("SDKNativeOtpFailure")
                ActivityHelper.hideKeyboard(nativeOTPActivity)
                val intent = Intent()
                val bundle = Bundle()
                // Only the three listed subtypes set a result. Any other value, or null, leaves
                // the activity open with no result set.
                when (status) {
                    is NativeOTPStatusObj.FailureWithError -> {
                        PaymentsAnalytics.trackPaymentEvent(
                            AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                            flowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            trackingId = nativeOTPActivity.extrasBundle?.getString("track_id"),
                            eventFlow = "v2/sdk/complete_payment",
                            localCriticalError = status.message,
                            nativeOTPErrorType = "FailWithDisplayingError",
                            isNoCVVFlow = nativeOTPActivity.extrasBundle?.getBoolean("is_no_cvv_flow")
                        )
                        // The result carries the message and a fixed payment status of 1, while
                        // the same message is shown in the on-screen error container.
                        bundle.putString("message", status.message)
                        bundle.putInt("payment_status", 1)
                        nativeOTPActivity.nativeOTPErrorText.setText(status.message)
                        ColorParser.showView(nativeOTPActivity.nativeOTPErrorContainer)
                        intent.putExtras(bundle)
                        // -1 is Activity.RESULT_OK. The activity is not finished here, so the
                        // error stays visible until the delayed runnable runs.
                        nativeOTPActivity.setResult(-1, intent)
                        // The no-argument Handler binds to the calling thread's looper, which is
                        // the main thread for LiveData callbacks.
                        val _handler = Handler()
                        val _runnable = k2(nativeOTPActivity, 26)
                        // The runnable is posted to run 2000 ms (2 seconds) later.
                        _handler.postDelayed(_runnable, 2000L)
                    }
                    is NativeOTPStatusObj.FailureWithoutError -> {
                        PaymentsAnalytics.trackPaymentEvent(
                            AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                            flowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            trackingId = nativeOTPActivity.extrasBundle?.getString("track_id"),
                            eventFlow = "v2/sdk/complete_payment",
                            nativeOTPErrorType = "FailWithoutDisplayingError",
                            isNoCVVFlow = nativeOTPActivity.extrasBundle?.getBoolean("is_no_cvv_flow")
                        )
                        // Unlike the error case, this branch passes on the status's own payment
                        // status, shows no message, and finishes at once.
                        bundle.putInt("payment_status", status.paymentStatus)
                        intent.putExtras(bundle)
                        nativeOTPActivity.setResult(-1, intent)
                        nativeOTPActivity.finish()
                    }
                    is NativeOTPStatusObj.UnknownStatus -> {
                        PaymentsAnalytics.trackPaymentEvent(
                            AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                            flowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            trackingId = nativeOTPActivity.extrasBundle?.getString("track_id"),
                            eventFlow = "v2/sdk/complete_payment",
                            nativeOTPErrorType = "UnknownStatus",
                            isNoCVVFlow = nativeOTPActivity.extrasBundle?.getBoolean("is_no_cvv_flow")
                        )
                        // This branch matches FailureWithoutError except for the tracked error
                        // type.
                        bundle.putInt("payment_status", status.paymentStatus)
                        intent.putExtras(bundle)
                        nativeOTPActivity.setResult(-1, intent)
                        nativeOTPActivity.finish()
                    }
                    else -> Unit
                }
            }
            4 -> {
                val paymentOptionsFragment = target as PaymentOptionsFragment
                val popupData = it as Popup?
                paymentOptionsFragment.interactionListener?.showPopup(popupData)
            }
            5 -> {
                val retryV2BottomSheetFragment = target as RetryV2BottomSheetFragment
                val shouldShow = (it as Boolean?)
                // Only an explicit true shows the progress view. Both false and null hide it (8 is
                // View.GONE).
                if (shouldShow == true) {
                    retryV2BottomSheetFragment.progressView?.setVisibility(0)
                } else {
                    retryV2BottomSheetFragment.progressView?.setVisibility(8)
                }
            }
            else -> {
                // This branch handles every `type` outside 0 to 5.
                val vpaVerificationActivity = target as VPAVerificationActivity
                val it = it as Int?
                if (it != null) {
                    vpaVerificationActivity.progressBar?.setProgress(it)
                }
            }
        }
    }
}
