package com.library.zomato.ordering.menucart.views

/** An activity that closes the cart sheet itself. */
interface CloseCartFragmentActions {
    fun closeCartFragment()
}
