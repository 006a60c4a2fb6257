package com.application.zomato.gold.newgold.cart.views

import android.view.View
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment

/** Runs once an animation has ended; [kind] selects what follows on [target]. */
class AnimationEndRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The cart button's banner has faded out: it leaves the layout.
            4 -> (target as DineSuborderCartFragment).cartButtonBannerContainer.visibility = View.GONE
        }
    }
}
