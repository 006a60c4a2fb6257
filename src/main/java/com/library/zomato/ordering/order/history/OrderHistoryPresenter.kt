package com.library.zomato.ordering.order.history

/** Drives the order history screen [view]. */
class OrderHistoryPresenter(val view: View) {

    /** The order history screen. */
    interface View {
        fun onRefreshRequested()
    }

    /** The arguments of each orders request (the page's filters), latest last. */
    val orderRequests = androidx.lifecycle.MutableLiveData<android.os.Bundle?>()

    /** Asks for the orders with the page's [args]. */
    fun loadOrders(args: android.os.Bundle?) {
        orderRequests.value = args
    }
}
