package com.zomato.commons.events

import androidx.lifecycle.Observer

/** App-wide events: observers registered under a key get each event posted with that key. */
object EventBus {
    private val observers = HashMap<Any, MutableList<Observer<in BusEvent>>>()

    fun register(key: Any, observer: Observer<in BusEvent>) {
        observers.getOrPut(key) { mutableListOf() }.add(observer)
    }

    fun unregister(key: Any, observer: Observer<in BusEvent>) {
        observers[key]?.remove(observer)
    }

    fun post(event: BusEvent) {
        observers[event.key]?.toList()?.forEach { it.onChanged(event) }
    }
}
