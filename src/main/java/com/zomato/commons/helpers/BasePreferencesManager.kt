/*
 * Reads and writes the app's settings in one private SharedPreferences file named
 * application_settings, taken from the application instance on each access. Writes use apply(), so
 * they return before the value reaches disk.
 */
package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences
import com.application.zomato.app.ZomatoApp

/** The app's key-value preferences. */
object BasePreferencesManager {
    /**
     * Looked up on each call, but Android returns the same instance for the same file name.
     */
    private val prefs: SharedPreferences
        get() = ZomatoApp.instance.getSharedPreferences("application_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** The signed-in user's id, 0 when signed out. */
    @JvmStatic
    fun getUserId(): Int = getInt("uid", 0)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** Value first, then key. */
    @JvmStatic
    fun putInt(value: Int, key: String) = prefs.edit().putInt(key, value).apply()
}
