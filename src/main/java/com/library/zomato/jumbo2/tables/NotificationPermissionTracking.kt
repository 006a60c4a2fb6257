/*
 * Builds the "notification_permission" event; a set source goes in numbered value 1 as its enum
 * constant's name, such as "NOTIFICATION_PERMISSION_FULL_SCREEN".
 */
package com.library.zomato.jumbo2.tables


/** The notification-permission analytics event: where the prompt came from. */
object NotificationPermissionTracking {

    const val EVENT_NAME = "notification_permission"

    class Builder {
        var source: NotificationTracking.NotificationEventSourceType? = null

        /**
         * With no source set, the row carries no value 1.
         */
        fun build(): EventTable = EventTable.Builder().apply {
            eventName = EVENT_NAME
            source?.let { setValue(1, it.name) }
        }.build()
    }

    @JvmStatic
    fun newBuilder(): Builder = Builder()
}
