package com.application.zomato.newRestaurant.view

import androidx.lifecycle.Observer
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class NewRestaurantObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The wallet cart is done: its activity closes.
            29 -> if (value == true) (target as ZWalletCartFragment).activity?.finish()
        }
    }
}
