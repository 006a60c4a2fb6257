package com.zomato.ui.android.utils

import android.content.Context
import com.application.zomato.app.ZomatoApp

/** UI-side session helpers. */
object CommonLib {
    /** Preferences where the sign-in flow keeps the session token. */
    const val PREFS = "user_session"
    const val KEY_ACCESS_TOKEN = "access_token"

    /** True once the sign-in flow has stored a session token. */
    @JvmStatic
    fun isUserLoggedIn(): Boolean =
        !ZomatoApp.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ACCESS_TOKEN, null).isNullOrEmpty()
}
