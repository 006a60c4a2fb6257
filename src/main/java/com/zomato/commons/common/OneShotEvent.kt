package com.zomato.commons.common

/** An event a screen consumes once, like [Event]. */
open class OneShotEvent<out T>(content: T) : Event<T>(content)
