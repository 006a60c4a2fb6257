package com.library.zomato.commonskit.commons

import com.library.zomato.jumbo2.tables.EventTable

/** Builds the consumer app's analytics events. */
object ZConsumerTracker {

    @JvmStatic
    fun getEventBuilder(): EventTable.Builder = EventTable.Builder()

    @JvmStatic
    fun newEventBuilder(): EventTable.Builder = getEventBuilder()
}
