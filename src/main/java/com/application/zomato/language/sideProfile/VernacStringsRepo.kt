package com.application.zomato.language.sideProfile

import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.answerOnMain
import com.library.zomato.commonskit.CommonsServiceLocator
import java.util.Locale

/** The app's strings in the user's language; a fetch asks for the strings of a locale. */
class VernacStringsRepo {
    /** The locale whose strings were last asked for. */
    val requestedLocaleLD = MutableLiveData<Locale?>()

    /** The strings of the asked locale, by key, as loaded. */
    val stringsLD = MutableLiveData<Map<String, String>>()

    /** The strings on the app's network client. */
    interface VernacStringsService {
        @retrofit2.http.GET("vernac_strings")
        fun getStrings(@retrofit2.http.Query("locale") locale: String): retrofit2.Call<Map<String, String>>
    }

    /** Asks for the strings of [locale]; with [forceFetch] even when they were fetched before. */
    fun fetchStrings(locale: Locale, forceFetch: Boolean) {
        if (!forceFetch && requestedLocaleLD.value == locale) return
        requestedLocaleLD.value = locale
        CommonsServiceLocator.createService(VernacStringsService::class.java).getStrings(locale.toLanguageTag()).answerOnMain { if (requestedLocaleLD.value == locale) stringsLD.value = it }
    }
}
