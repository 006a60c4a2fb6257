package com.library.zomato.ordering.order.history

import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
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
}

/** EventBus key: the user's orders changed (one was placed, cancelled or rated). */
object OrderHistoryRefreshEvent
