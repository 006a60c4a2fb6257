package com.library.zomato.commonskit.commons

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable

/** Sends the app's engagement events (kept with the app's analytics). */
object CleverTapTracker {
    @JvmStatic
    fun pushEvent(event: EventTable) = Jumbo.sendEvent(event)
}
