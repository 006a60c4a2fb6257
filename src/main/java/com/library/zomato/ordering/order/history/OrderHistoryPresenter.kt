package com.library.zomato.ordering.order.history

import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.app.answerOrNullOnMain
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.commons.events.EventBus

/** Drives the order history screen [view]; while started, a change to the user's orders refreshes it. */
class OrderHistoryPresenter(val view: View) {

    /** The order history screen. */
    interface View {
        fun onRefreshRequested()
    }

    private val refreshObserver = LiveDataObserverDispatcher(this, 17)

    fun start() {
        EventBus.register(OrderHistoryRefreshEvent, refreshObserver)
    }

    fun stop() {
        EventBus.unregister(OrderHistoryRefreshEvent, refreshObserver)
    }

    /** The orders as loaded: rows of the list. */
    val ordersLD = androidx.lifecycle.MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

    /** The past orders on the app's network client, by the page's filters. */
    interface OrderHistoryService {
        @retrofit2.http.GET("order/history")
        fun getOrders(@retrofit2.http.QueryMap filters: Map<String, String>): retrofit2.Call<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>
    }

    /** Asks for the orders with the page's [args]. */
    fun loadOrders(args: android.os.Bundle?) {
        val filters = args?.keySet().orEmpty().associateWith { args?.get(it).toString() }
        CommonsServiceLocator.createService(OrderHistoryService::class.java).getOrders(filters).answerOrNullOnMain { orders -> orders?.let { ordersLD.value = it } }
    }
}

/** EventBus key: the user's orders changed (one was placed, cancelled or rated). */
object OrderHistoryRefreshEvent
