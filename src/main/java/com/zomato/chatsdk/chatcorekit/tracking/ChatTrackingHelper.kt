package com.zomato.chatsdk.chatcorekit.tracking

import android.util.Log

/** Tracks the chat's events. */
object ChatTrackingHelper {

    /** Logs an error [name] with its details. */
    @JvmStatic
    fun trackError(name: String, details: Map<String, String>) {
        Log.w("ChatTracking", name + " " + details)
    }

    /** Logs [eventName] with its [values]. */
    @JvmStatic
    fun trackEvent(eventName: String, values: Map<String, String>) {
        Log.i("ChatTracking", eventName + " " + values)
    }

    @JvmStatic
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null) {
        Log.i("ChatTracking", listOfNotNull(eventName, var1, var2, var3).joinToString(" "))
    }

    /** Logs [eventName] with no values. */
    @JvmStatic
    fun logEvent(eventName: String) = trackEvent(eventName)

    /** Logs [e]; [isNonFatal] marks an error the chat goes on after. */
    @JvmStatic
    fun trackException(e: Throwable, isNonFatal: Boolean) {
        Log.w("ChatTracking", "exception nonFatal=" + isNonFatal, e)
    }
}
