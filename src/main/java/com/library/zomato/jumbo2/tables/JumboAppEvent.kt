package com.library.zomato.jumbo2.tables

/** An app event row: its name and first value, built into an [EventTable] for Jumbo. */
object JumboAppEvent {
    class Builder {
        var eventName: String? = null
        var value1: String? = null

        fun build(): EventTable = EventTable.builder().also { b ->
            b.eventName = eventName
            value1?.let { b.setValue(1, it) }
        }.build()
    }

    @JvmStatic
    fun builder(): Builder = Builder()
}
