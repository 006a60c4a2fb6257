package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class CartPageObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // While the wallet cart's payment is in progress, its "processing payment" text shows.
            21 -> {
                val fragment = target as ZWalletCartFragment
                fragment.processingPaymentText?.visibility = if (value == true) View.VISIBLE else View.GONE
            }
        }
    }
}
