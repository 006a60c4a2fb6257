package com.zomato.commons.events

/** An event posted on [EventBus] under [key], carrying [data]. */
class BusEvent(val key: Any, val data: Any?) {
    /** The event's data, as the observers read it. */
    val payload: Any? get() = data
}
