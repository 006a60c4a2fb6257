package com.zomato.commons.helpers

import android.content.SharedPreferences

/** The app's key-value preferences. */
object BasePreferencesManager {
    private val prefs: SharedPreferences
        get() = ResourceUtils.getContext().getSharedPreferences("application_settings", 0)

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** Value first, then key. */
    @JvmStatic
    fun putInt(value: Int, key: String) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
}
