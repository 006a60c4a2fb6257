package com.application.zomato.newRestaurant.view.fragments

import com.library.zomato.ordering.menucart.gold.views.GoldView

/** The app's merged delayed runnable: [kind] 10 plays a gold banner's unlock animation. */
class DelayedAction(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 10) (target as GoldView).playUnlockAnimation()
    }
}
