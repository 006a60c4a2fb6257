package com.zomato.appupdate.helpers

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable

/** Tracks the in-app update flow's events. */
class AppUpdateTracker {
    /** Reports a failed step with the error and the flow's metadata. */
    fun logFailure(eventName: String, exception: Exception, metadata: HashMap<String, Any>) {
        val event = EventTable.builder()
        event.eventName = eventName
        event.firstValue = exception.message
        event.secondValue = metadata.toString()
        Jumbo.trackEvent(event.build())
    }
}
