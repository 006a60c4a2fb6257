package com.application.zomato.login

/** Login analytics: each event is recorded with its name and its values, in order. */
object LoginAnalytics {
    val events = mutableListOf<Pair<String, List<String?>>>()

    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?) {
        events.add(eventName to listOf(var1, var2, var3))
    }
}
