/*
 * Observes LiveData results for several wallet, payment and feedback screens, each chosen by an
 * integer fixed at construction. Each branch casts `target` and the emitted value to the types
 * that branch expects, and then takes one action. These actions include finishing an activity,
 * possibly with a result intent, launching an activity for a result, updating an overlay or list,
 * or setting text. Several branches check that the fragment is added and its activity is still
 * alive before they touch the activity.
 */
package com.zomato.reviewsFeed.feedback

import android.content.Intent

import androidx.lifecycle.Observer

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet

import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/**
 * Values 0 to 7 each select a branch, and any other value is treated as the VPA verification
 * screen. `target` must match the class of the chosen branch.
 */
class FeedbackResultObserver(val target: Any, val type: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val feedbackViewModel = target as FeedbackFragment
                // The emitted value is ignored, so any emission closes the host activity. Nothing
                // happens if the fragment has no activity.
                feedbackViewModel.activity?.finish()
            }
            1 -> {
                val giftCardBalanceFragment = target as GiftCardBalanceFragment
                GiftCardBalanceFragment.handleTransactionTabsData(it as TransactionTabsData?, giftCardBalanceFragment)
            }
            2 -> {
                val giftCardFragment = target as GiftCartFragment
                // Expects a pair of an Intent and a request code. For example, (intent, 101)
                // starts the intent with request code 101, and the second value may be any Number,
                // such as 5L, which becomes 5.
                val it = it as Pair<*, *>?
                val data = it
                if (data != null) {
                    (giftCardFragment.takeIf { it.isAdded })
                        ?.activity
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            // The launch only happens while the fragment is added and its activity
                            // is alive. Otherwise the emission is dropped.
                            giftCardFragment.startActivityForResult(
                                data
                                    .first as Intent?,
                                (data.second as Number).toInt()
                            )
                        }
                }
            }
            3 -> {
                val zWalletCartFragment = target as ZWalletCartFragment
                val it = it as NitroOverlayData?
                val overlay = zWalletCartFragment.nitroOverlay as BaseNitroOverlay
                overlay.setItem(it)
                // Any overlay type other than 0 hides the page container (8 is View.GONE), and 0
                // shows it. Type 1 also clears the adapter, so type 1 hides the page and empties
                // the list, while type 2 only hides the page.
                if (it!!.overlayType != 0) {
                    zWalletCartFragment.pageContainer?.setVisibility(8)
                } else {
                    zWalletCartFragment.pageContainer?.setVisibility(0)
                }
                if (it.overlayType == 1) {
                    zWalletCartFragment.adapter?.clearData()
                }
            }
            4 -> {
                val zMoneyBottomSheet = target as ZMoneyBottomSheet
                // The generic cast is unchecked, so at runtime it only checks that the value is a
                // List.
                ZMoneyBottomSheet.handleSnippets(zMoneyBottomSheet, it as List<Nothing>?)
            }
            5 -> {
                val nativeOTPActivity = target as NativeOTPActivity
                val it = it as String?
                nativeOTPActivity.infoText?.setText(it)
            }
            6 -> {
                val paymentOptionsFragment = target as PaymentOptionsFragment
                val it = it as PaymentOptionsUtils.ResultData?
                val data = it!!
                val output = Intent()
                // The payment method string is used as the extra key, with its data as the value.
                // The activity then finishes with RESULT_OK (-1).
                output.putExtra(data.paymentMethod, data.paymentMethodData)
                paymentOptionsFragment.activity?.setResult(-1, output)
                paymentOptionsFragment.activity?.finish()
            }
            7 -> {
                val retryV2BottomSheetFragment = target as RetryV2BottomSheetFragment
                val it = it as PaymentPageResultData?
                val data = it
                val intent = Intent()
                // If the result data is null, both payload extras are null. The "retry" status is
                // added in every case, and the proceed flag is null when there is no view model.
                intent.putExtra("payment_page_result_data", data?.data)
                intent.putExtra("payment_page_result_trigger_action_data", data?.triggerAction)
                intent.putExtra("status", "retry")
                intent.putExtra("should_not_proceed_to_payment", retryV2BottomSheetFragment.viewModel?.shouldNotProceedToPayment())
                (retryV2BottomSheetFragment.takeIf { it.isAdded })
                    ?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.run {
                        // The result is only set while the fragment is added and its activity is
                        // alive. Otherwise the built intent is discarded and the activity stays
                        // open.
                        setResult(-1, intent)
                        finish()
                    }
            }
            else -> {
                val vpaVerificationActivity = target as VPAVerificationActivity
                val it = it as String?
                it?.run {
                    // Null text is ignored and the current status text stays as it is.
                    vpaVerificationActivity.statusText?.setText(it)
                }
            }
        }
    }
}
