package com.library.zomato.ordering.analytics

/** Ordering analytics: each event is recorded with its name and its values, in order. */
object OrderingTracker {
    val events = mutableListOf<Pair<String, List<String?>>>()

    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?) {
        events.add(eventName to listOf(var1, var2, var3))
    }

    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?) {
        events.add(eventName to listOf(var1, var2, var3, var4))
    }
}
