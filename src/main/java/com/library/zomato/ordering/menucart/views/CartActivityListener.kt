package com.library.zomato.ordering.menucart.views

/** An activity hosting a cart that hears of the cart's events. */
interface CartActivityListener {
    fun onCartEvent()
}
