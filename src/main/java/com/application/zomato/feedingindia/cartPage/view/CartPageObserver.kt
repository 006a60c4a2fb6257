package com.application.zomato.feedingindia.cartPage.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.BaseCartFragment

/** Observer shared by several screens; [kind] selects the branch run on [target]. */
class CartPageObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The cart is loading again: its loader shows until the update arrives.
            13 -> (target as BaseCartFragment).toggleLoading(true, null)
        }
    }
}
