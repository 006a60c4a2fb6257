package com.zomato.ui.atomiclib.uitracking

import java.io.Serializable

/** One tracking row: the table it goes to and the event names (JSON) it carries. */
data class TrackingData(
    val tableName: String? = null,
    val eventNames: EventNames? = null,
) : Serializable {
    data class EventNames(val tap: String? = null) : Serializable
}
