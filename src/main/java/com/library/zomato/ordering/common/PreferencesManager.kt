/*
 * Reads and writes strings in the app's private "ordering_preferences" store. Writes use apply, so
 * a later read sees the new value in memory at once while the disk write happens afterwards.
 */
package com.library.zomato.ordering.common

import android.content.Context
import android.content.SharedPreferences
import com.application.zomato.app.ZomatoApp

/** The ordering library's preferences. */
object PreferencesManager {

    const val SAVED_CART = "saved_cart"

    /**
     * Fetched on every access, so ZomatoApp.instance must already be set.
     */
    @JvmStatic
    val prefs: SharedPreferences
        get() = ZomatoApp.instance.getSharedPreferences("ordering_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** Forgets the cart that was saved last. */
    @JvmStatic
    fun clearSavedCartPreference() = prefs.edit().remove(SAVED_CART).apply()
}
