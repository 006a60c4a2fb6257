/*
 * Reads the installed app's version code from the package manager each time it is accessed.
 */
package com.application.zomato.network

import android.os.Build
import com.zomato.commons.helpers.ResourceUtils

object NetworkConstants {
    /** The installed app's version code. */
    val appVersionCode: Int
        get() {
            val context = ResourceUtils.getContext()
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28 the long version code is truncated to Int; older releases use the
            // deprecated int field.
            return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        }
}
