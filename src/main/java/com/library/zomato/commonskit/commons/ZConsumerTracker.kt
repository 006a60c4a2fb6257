package com.library.zomato.commonskit.commons

import com.library.zomato.jumbo2.tables.EventTable

/** Builds the consumer app's analytics events. */
object ZConsumerTracker {

    @JvmStatic
    fun getEventBuilder(): EventTable.Builder = EventTable.Builder()

    @JvmStatic
    fun newEventBuilder(): EventTable.Builder = getEventBuilder()

    /** Tracks where the location search was opened from. */
    @JvmStatic
    fun trackSearchSource(source: String) {
        getEventBuilder().apply {
            eventName = "location_search_source"
            firstValue = source
        }.track()
    }
}
