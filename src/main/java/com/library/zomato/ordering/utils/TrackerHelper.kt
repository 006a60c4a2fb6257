package com.library.zomato.ordering.utils

import com.library.zomato.jumbo2.tables.EventTable

/** Builds the ordering screens' analytics events. */
object TrackerHelper {
    @JvmStatic
    fun createEvent(name: String): EventTable = EventTable.Builder().apply { eventName = name }.build()
}
