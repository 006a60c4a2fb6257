package com.application.zomato.utils

import android.app.Activity
import android.content.res.Configuration
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

/** The app's language setting. */
object LanguageUtils {

    const val APP_LANGUAGE = "app_language"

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
