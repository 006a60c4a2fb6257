package com.library.zomato.jumbo2.tables


/** Names of the notification analytics events. */
object NotificationTracking {
    enum class NotificationEventSourceType {
        TYPE_UNSPECIFIED
    }

    enum class EventName {
        EVENT_NAME_PERMISSION_REQUEST
    }
}
