package com.zomato.walletkit.wallet.cart

import android.view.View
import androidx.asynclayoutinflater.view.b_2

/** Shows the payment success view, and after it has played, hands the success on (b_2 kind 9). */
class PaymentSuccessLambda(val fragment: ZWalletCartFragment) : (ZWalletCartPaymentStatusResponse?) -> Unit {
    override fun invoke(response: ZWalletCartPaymentStatusResponse?) {
        val statusView = fragment.paymentSuccessView ?: return
        statusView.visibility = View.VISIBLE
        statusView.postDelayed(b_2(9, fragment, response ?: ZWalletCartPaymentStatusResponse()), SUCCESS_VIEW_DURATION)
    }

    companion object {
        const val SUCCESS_VIEW_DURATION = 1500L
    }
}
