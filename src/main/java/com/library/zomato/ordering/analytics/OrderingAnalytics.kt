package com.library.zomato.ordering.analytics

import com.google.gson.Gson
import com.library.zomato.jumbo2.Jumbo

/** Sends ordering events to the analytics client: the event's values, in their positions, as a JSON list. */
object OrderingAnalytics {
    @JvmStatic
    fun sendEvent(eventName: String, vararg values: Any?) {
        Jumbo.sendEvent(eventName, null, Gson().toJson(values.map { it?.toString() }))
    }
}
