package com.library.zomato.ordering.menucart.gold.views

/** Shows or hides the checkout button while a gold action runs. */
interface GoldActionHandler {
    fun showCheckoutButton(show: Boolean)

    /** Callers that leave the other arguments at their defaults ([mask]) pass only [show]. */
    object Defaults {
        fun showCheckoutButton(handler: GoldActionHandler, show: Boolean, mask: Int) = handler.showCheckoutButton(show)
    }
}
