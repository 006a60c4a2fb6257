package com.zomato.notifications.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.jumbo2.tables.NotificationTracking

/** Sends the notification analytics events. */
object NotificationTrackingHelper {
    @JvmStatic
    fun trackNotificationEvent(eventName: NotificationTracking.EventName) {
        Jumbo.sendEvent(EventTable.Builder().apply { this.eventName = eventName.name }.build())
    }

    /** Sends [eventName] with the screen or flow it came from. */
    @JvmStatic
    fun trackEvent(eventName: NotificationTracking.EventName, eventSourceType: NotificationTracking.NotificationEventSourceType) {
        Jumbo.sendEvent(EventTable.Builder().apply {
            this.eventName = eventName.name
            setValue(1, eventSourceType.name)
        }.build())
    }
}
