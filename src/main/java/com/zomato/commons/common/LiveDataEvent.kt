package com.zomato.commons.common

/** A value posted through LiveData and consumed once, as [Event]. */
open class LiveDataEvent<out T>(content: T) : Event<T>(content)
