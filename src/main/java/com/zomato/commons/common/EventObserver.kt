package com.zomato.commons.common

import androidx.lifecycle.Observer

/** Observes events and hands each one's content to [onEvent] once; an event already handled is skipped. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        value?.getContentIfNotHandled()?.let(onEvent)
    }
}
