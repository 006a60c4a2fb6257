package com.zomato.ui.android.utils

/** UI-side session helpers. */
object CommonLib {
    /** True once the sign-in flow has stored a session token (the app's session check). */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = com.application.zomato.app.CommonLib.isLoggedIn()
}
