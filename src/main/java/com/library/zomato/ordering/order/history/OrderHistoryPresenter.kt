package com.library.zomato.ordering.order.history

/** Drives the order history screen [view]. */
class OrderHistoryPresenter(val view: View) {

    /** The order history screen. */
    interface View {
        fun onRefreshRequested()
    }
}
