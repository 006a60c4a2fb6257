package com.zomato.appupdate.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable

/** Tracks the in-app update flow's events by name. */
object AppUpdateTracker {
    @JvmStatic
    fun trackEvent(eventName: String) {
        Jumbo.trackEvent(EventTable.builder().apply { this.eventName = eventName }.build())
    }
}
