package com.zomato.library.locations.tracking

import com.library.zomato.jumbo2.tables.EventTable

/** Sends the location screens' analytics events. */
object LocationTrackerImpl {

    /** Tracks [eventName]. */
    @JvmStatic
    fun trackEvent(eventName: String) {
        EventTable.builder().apply { this.eventName = eventName }.track()
    }

    /** Tracks [eventName] with the location it is about. */
    @JvmStatic
    fun trackLocationEvent(eventName: String, latitude: String, longitude: String) {
        EventTable.builder().apply {
            this.eventName = eventName
            firstValue = latitude
            secondValue = longitude
        }.track()
    }
}
