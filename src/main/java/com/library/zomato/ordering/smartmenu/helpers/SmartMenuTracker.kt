package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.analytics.OrderingTracker

/** Tracks the AR (smart) menu's events, with the restaurant they happen on. */
object SmartMenuTracker {
    @JvmStatic
    fun trackArEvent(eventName: MenuARMetrics.EventName, resId: Int?) {
        OrderingTracker.trackEvent(eventName.name, resId?.toString(), null, null)
    }
}
