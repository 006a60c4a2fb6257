package com.application.zomato.app

import android.content.pm.ApplicationInfo
import com.zomato.commons.helpers.BasePreferencesManager

/** App-wide helpers of the application module. */
object CommonLib {

    /** Whether a user is signed in: a session token is stored. */
    @JvmStatic
    fun isLoggedIn(): Boolean = !BasePreferencesManager.getString("access_token", null).isNullOrEmpty()

    /** True for a debuggable build of the app. */
    @JvmStatic
    fun isDebugBuild(): Boolean = (ZomatoApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
