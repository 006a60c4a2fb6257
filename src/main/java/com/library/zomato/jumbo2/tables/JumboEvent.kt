package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/** An event of the jumbo events table: its name and JSON payload. */
object JumboEvent {
    class Builder {
        var eventName: String? = null
        var payload: String? = null

        /** Hands the event to [Jumbo]. */
        fun send() = Jumbo.sendEvent(eventName.orEmpty(), null, payload.orEmpty())
    }
}
