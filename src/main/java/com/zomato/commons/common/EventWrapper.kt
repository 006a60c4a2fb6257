package com.zomato.commons.common

/** An [Event] that wraps a page event's content: the first reader takes it. */
class EventWrapper<out T>(content: T) : Event<T>(content)
