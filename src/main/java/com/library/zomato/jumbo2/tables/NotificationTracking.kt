/*
 * Holds enum names for notification events and for where a permission prompt came from;
 * NotificationPermissionTracking sends a source's name.
 */
package com.library.zomato.jumbo2.tables


/** Names of the notification analytics events. */
object NotificationTracking {
    enum class NotificationEventSourceType {
        TYPE_UNSPECIFIED,
        NOTIFICATION_PERMISSION_FULL_SCREEN
    }

    enum class EventName {
        EVENT_NAME_PERMISSION_REQUEST,
        EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE
    }
}
