package com.library.zomato.jumbo2.tables

/** An analytics event known only by its name. */
object GenericEvent {
    class Builder {
        var eventName: String? = null

        fun build(): EventTable = EventTable.Builder().also { it.eventName = eventName }.build()
    }
}
