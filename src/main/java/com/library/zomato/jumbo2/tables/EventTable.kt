package com.library.zomato.jumbo2.tables

/** An analytics event row: its name, the session it belongs to and numbered values. */
class EventTable private constructor(
    val eventName: String?,
    val sessionId: String?,
    val values: Map<Int, String>,
) {
    class Builder {
        var eventName: String? = null
        var sessionId: String? = null
        private val values = HashMap<Int, String>()

        fun setValue(index: Int, value: String): Builder = apply { values[index] = value }

        fun build(): EventTable = EventTable(eventName, sessionId, HashMap(values))
    }
}
