package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.notifications.NotificationKitTracker

/** Tracks the notification events of the app through Jumbo. */
class NotificationKitTrackerImpl(
    var eventSource: NotificationTracking.NotificationEventSourceType = NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
) : NotificationKitTracker {

    fun trackPermissionCtaClicked(isPrimary: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        eventSource = source
        Jumbo.sendEvent(EventTable.Builder().apply {
            eventName = "notification_permission_cta_clicked"
            setValue(1, isPrimary.toString())
            setValue(2, source.name)
        }.build())
    }
}
