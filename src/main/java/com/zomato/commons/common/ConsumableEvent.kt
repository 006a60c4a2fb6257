package com.zomato.commons.common

/** An event a screen consumes once, like [Event]. */
open class ConsumableEvent<out T>(content: T) : Event<T>(content)
