package com.application.zomato.language

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.ZomatoFeatures
import com.application.zomato.utils.LanguageUtils
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

/** The app's languages as rows of [group], each named in its own language; [selected]'s row is checked, and a checked row's code goes to [onSelected]. */
fun addLanguageOptions(group: RadioGroup, selected: String?, onSelected: (String) -> Unit) {
    group.resources.getStringArray(R.array.app_language_codes).forEach { code ->
        group.addView(RadioButton(group.context).apply {
            id = View.generateViewId()
            tag = code
            text = Locale(code).getDisplayLanguage(Locale(code))
            isChecked = code == selected
            setOnCheckedChangeListener { _, checked -> if (checked) onSelected(code) }
        })
    }
}

/** The app's language settings as the language sheet reads them: the in-app locale follows the app's localized strings flag. */
object AppLanguageProvider : LanguageBottomSheet.LanguageProvider {
    override fun config() = object : LanguageBottomSheet.LanguageConfig {
        override fun isInAppLocaleEnabled() = ZomatoFeatures(ZomatoApp.instance.featureFlags).isVernacStringsEnabled()
    }

    override fun localeManager() = object : LanguageBottomSheet.LocaleManager {
        override fun setLocale(locale: Locale, persist: Boolean) {
            Locale.setDefault(locale)
            if (persist) BasePreferencesManager.putString(LanguageUtils.APP_LANGUAGE, locale.language)
        }
    }
}
