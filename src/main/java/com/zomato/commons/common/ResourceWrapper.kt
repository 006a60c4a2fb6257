package com.zomato.commons.common

/** A value handed once to observers: [getContentIfNotHandled] gives it the first time only. */
open class ResourceWrapper<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
