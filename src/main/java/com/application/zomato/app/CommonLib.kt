package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager

/** App-wide helpers of the application module. */
object CommonLib {

    /** Whether a user is signed in: a session token is stored. */
    @JvmStatic
    fun isLoggedIn(): Boolean = !BasePreferencesManager.getString("access_token", null).isNullOrEmpty()

    /** True for a debuggable build of the app. */
    @JvmStatic
    fun isDebugBuild(): Boolean = (ZomatoApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Opens the login screen from [activity], telling it where the user came from; no activity, no screen. */
    @JvmStatic
    fun openLoginFlow(fromOnboarding: Boolean, activity: Activity?, source: String, extras: Bundle?) {
        activity ?: return
        val intent = Intent(activity, ZomatoActivity::class.java).putExtra("source", source).putExtra("from_onboarding", fromOnboarding)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }
}
