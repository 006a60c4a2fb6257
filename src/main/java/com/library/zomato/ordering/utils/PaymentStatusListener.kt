package com.library.zomato.ordering.utils

/** The host of a cart page; it shows what the page says about the payment. */
interface PaymentStatusListener {
    fun showMessage(message: String)
}
