package com.zomato.android.zcommons.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens web pages outside the app. */
object ZChromeCustomTab {
    /** Opens [url] in the browser, from [activity]. */
    @JvmStatic
    fun openUrl(url: String, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
