package com.application.zomato.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.faq.views.DispatchingClickListener
import java.util.Locale

/** Lets the user pick the app's language; the apply button switches to it and closes the sheet. */
class LanguageBottomSheet : DialogFragment() {

    interface LanguageConfig {
        fun isInAppLocaleEnabled(): Boolean
    }

    interface LocaleManager {
        fun setLocale(locale: Locale, persist: Boolean)
    }

    interface LanguageProvider {
        fun config(): LanguageConfig
        fun localeManager(): LocaleManager
    }

    interface LanguageChangeListener {
        fun onLanguageChanged()
    }

    var currentLanguage: String? = null
    var selectedLanguage: String? = null
    lateinit var languageProvider: LanguageProvider
    var languageChangeListener: LanguageChangeListener? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (!::languageProvider.isInitialized) languageProvider = context as? LanguageProvider ?: AppLanguageProvider
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentLanguage = currentLanguage ?: com.application.zomato.utils.LanguageUtils.getAppLanguage()
        selectedLanguage = selectedLanguage ?: currentLanguage
        val options = RadioGroup(requireContext())
        addLanguageOptions(options, selectedLanguage) { selectedLanguage = it }
        val apply = Button(requireContext()).also { it.setText(com.application.zomato.R.string.apply) }
        apply.setOnClickListener(DispatchingClickListener(this, 1))
        return LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(options); addView(apply) }
    }

    fun closeSheet(withResult: Boolean) {
        dismissAllowingStateLoss()
    }
}
