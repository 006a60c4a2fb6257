package com.library.zomato.jumbo2.tables

/** A page event row: its name and the restaurant, tab and search it happened on. */
object JumboEventTable {
    class Builder {
        var eventName: String? = null
        var resId: String? = null
        var tabId: String? = null
        var searchId: String? = null

        fun build(): EventTable = EventTable.Builder().also {
            it.eventName = eventName
            it.resId = resId
            it.tabId = tabId
            it.searchId = searchId
        }.build()
    }
}
