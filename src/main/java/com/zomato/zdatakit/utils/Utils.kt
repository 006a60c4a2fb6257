package com.zomato.zdatakit.utils

import android.app.Activity

/** Helpers shared by the app's screens. */
object Utils {

    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
