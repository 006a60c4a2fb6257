package com.application.zomato.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

/** The app's language setting. */
object LanguageUtils {

    const val APP_LANGUAGE = "app_language"

    /** The language the user chose for the app, or the default locale's. */
    @JvmStatic
    fun getAppLanguage(): String = BasePreferencesManager.getString(APP_LANGUAGE, null) ?: Locale.getDefault().language

    /** The device's own language. */
    @JvmStatic
    fun getDeviceLanguage(context: Context): String {
        val locales = context.applicationContext.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault().language else locales[0].language
    }

    /** Stores [language] as the app's language and applies it to the activity's resources. */
    @JvmStatic
    fun setAppLanguage(activity: Activity, language: String?) {
        BasePreferencesManager.putString(APP_LANGUAGE, language)
        val locale = if (language.isNullOrEmpty()) Locale.getDefault() else Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }
}
