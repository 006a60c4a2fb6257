package com.zomato.notifications.permission

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.zomato.commons.helpers.ResourceUtils

/**
 * What the app remembers of its notification-permission prompt: how often it was shown and opened the
 * app since, and whether the user was asked or declined.
 */
object NotificationPermissionHelper {

    private fun prefs() = ResourceUtils.getContext().getSharedPreferences("notification_permission", Context.MODE_PRIVATE)

    /** Times the full-screen prompt was shown. */
    @JvmStatic
    val shownCount: Int
        get() = prefs().getInt("shown_count", 0)

    /** App opens counted so far. */
    @JvmStatic
    val appOpenCount: Long
        get() = prefs().getLong("app_open_count", 0L)

    @JvmStatic
    var isPermissionRequested: Boolean
        get() = prefs().getBoolean("requested", false)
        set(value) = prefs().edit().putBoolean("requested", value).apply()

    @JvmStatic
    var isPermissionDenied: Boolean
        get() = prefs().getBoolean("denied", false)
        set(value) = prefs().edit().putBoolean("denied", value).apply()

    @JvmStatic
    fun onPermissionRequestShown() {
        prefs().edit().putInt("shown_count", shownCount + 1).apply()
    }

    @JvmStatic
    fun onAppOpened() {
        prefs().edit().putLong("app_open_count", appOpenCount + 1).apply()
    }

    /**
     * The full-screen prompt shows while notifications are off, once the app was opened [minAppOpenCount]
     * times, until the user has been asked.
     */
    @JvmStatic
    fun shouldShowFullScreenPrompt(context: Context, minAppOpenCount: Long): Boolean =
        !NotificationManagerCompat.from(context).areNotificationsEnabled() &&
            appOpenCount >= minAppOpenCount && !isPermissionRequested

    @JvmStatic
    fun getSettingsIntent(context: Context): Intent = NotificationPermissionUtils.getSettingsIntent(context)
}
