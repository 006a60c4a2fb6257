package com.application.zomato.app

import android.content.pm.ApplicationInfo

/** App-wide helpers of the application module. */
object CommonLib {

    /** True for a debuggable build of the app. */
    @JvmStatic
    fun isDebugBuild(): Boolean = (ZomatoApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
