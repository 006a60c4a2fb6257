package com.library.zomato.ordering.order.ordersummary

/** Hears taps on the lines of an order summary's bill. */
interface OrderSummaryBillItemListener {
    fun onBillItemClicked(billItemType: String?)
}
