package com.zomato.walletkit.wallet.cart

import android.content.Intent
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/** Opens the payments page for a payment method; its result comes back with [requestCode]. */
class OpenSelectPaymentsLambda(val fragment: ZWalletCartFragment) : (Int?) -> Unit {
    override fun invoke(requestCode: Int?) {
        val activity = fragment.activity ?: return
        if (requestCode == null || !fragment.isAdded) return
        fragment.startActivityForResult(Intent(activity, PaymentsActivity::class.java), requestCode)
    }
}
