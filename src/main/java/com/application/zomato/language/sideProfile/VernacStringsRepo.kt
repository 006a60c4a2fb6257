package com.application.zomato.language.sideProfile

import androidx.lifecycle.MutableLiveData
import java.util.Locale

/** The app's strings in the user's language; a fetch asks for the strings of a locale. */
class VernacStringsRepo {
    /** The locale whose strings were last asked for. */
    val requestedLocaleLD = MutableLiveData<Locale?>()

    /** Asks for the strings of [locale]; with [forceFetch] even when they were fetched before. */
    fun fetchStrings(locale: Locale, forceFetch: Boolean) {
        if (forceFetch || requestedLocaleLD.value != locale) requestedLocaleLD.value = locale
    }
}
