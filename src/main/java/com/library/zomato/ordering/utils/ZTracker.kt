package com.library.zomato.ordering.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable

/** Ordering analytics of the app. */
object ZTracker {
    /** Tracks [eventName] with its six values. */
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?, var5: String?, var6: String?) {
        Jumbo.sendEvent(EventTable.Builder().apply {
            this.eventName = eventName
            listOf(var1, var2, var3, var4, var5, var6).forEachIndexed { i, v -> setValue(i + 1, v ?: "") }
        }.build())
    }

    /** Tracks the languages of the app and the device when the user confirms the language. */
    @JvmStatic
    fun trackLanguageChange(appLanguage: String?, deviceLanguage: String?, layoutDirection: String?, localeTag: String?,
                            screen: String?, isConfirmed: String?, isChanged: String?, source: String?) {
        Jumbo.sendEvent(EventTable.Builder().apply {
            eventName = "language_change"
            listOf(appLanguage, deviceLanguage, layoutDirection, localeTag, screen, isConfirmed, isChanged, source)
                .forEachIndexed { i, v -> setValue(i + 1, v ?: "") }
        }.build())
    }
}
