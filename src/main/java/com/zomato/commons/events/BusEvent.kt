package com.zomato.commons.events

/** An event posted on [EventBus] under [key], carrying [data]. */
class BusEvent(val key: Any, val data: Any?)
