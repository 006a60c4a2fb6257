package com.zomato.commons.events

import androidx.lifecycle.Observer

/** An [EventBus] observer that hears the [ActionEvent] carried by each event of its key. */
abstract class EventActionObserver : Observer<BusEvent> {
    abstract fun onEventTriggered(eventAction: ActionEvent?)

    override fun onChanged(value: BusEvent) {
        onEventTriggered(value.data as? ActionEvent)
    }
}
