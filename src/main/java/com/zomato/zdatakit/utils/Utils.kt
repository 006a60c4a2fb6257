package com.zomato.zdatakit.utils

import android.app.Activity

/** Helpers shared by the app's screens. */
object Utils {

    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** Shows [message] as a toast (long when [duration] is Toast.LENGTH_LONG, else short); an empty message shows nothing. */
    @JvmStatic
    fun showToast(context: android.content.Context?, message: String?, duration: Int?) {
        if (context == null || message.isNullOrEmpty()) return
        android.widget.Toast.makeText(context, message, duration ?: android.widget.Toast.LENGTH_SHORT).show()
    }
}
