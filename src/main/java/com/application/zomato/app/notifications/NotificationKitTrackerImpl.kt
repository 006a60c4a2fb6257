/*
 * Sends notification-permission events to Jumbo, each value in a numbered slot of an EventTable.
 * The source of the last CTA click is kept in eventSource and reused by the permission-result
 * event, so the click must be tracked first. Otherwise the result carries the source given to the
 * constructor.
 */
package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.notifications.NotificationKitTracker

/** Tracks the notification events of the app through Jumbo. */
class NotificationKitTrackerImpl(
    var eventSource: NotificationTracking.NotificationEventSourceType = NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
) : NotificationKitTracker {

    fun trackPermissionCtaClicked(isPrimary: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        // Saved so the permission result sent after the system prompt names the same source.
        eventSource = source
        Jumbo.sendEvent(EventTable.Builder().apply {
            eventName = "notification_permission_cta_clicked"
            // Slot 1 is "true" for the primary button and "false" for the other one.
            setValue(1, isPrimary.toString())
            setValue(2, source.name)
        }.build())
    }

    /** The answer to the system prompt, with the location the user was delivering to. */
    fun onNotificationPermissionAllowedClicked(isGranted: Boolean, zomatoLocation: ZomatoLocation) {
        Jumbo.sendEvent(EventTable.Builder().apply {
            eventName = "notification_permission_result"
            setValue(1, isGranted.toString())
            setValue(2, eventSource.name)
            setValue(3, zomatoLocation.entityId.toString())
            setValue(4, zomatoLocation.entityType)
        }.build())
    }
}
