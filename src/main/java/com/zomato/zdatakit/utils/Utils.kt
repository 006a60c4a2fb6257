package com.zomato.zdatakit.utils

import android.app.Activity

/** Helpers shared by the app's screens. */
object Utils {

    /** Opens [url] (a deeplink or web address) from [context]; no url, nothing opens. [extras] go with it. */
    @JvmStatic
    fun handleDeeplink(context: android.content.Context, url: String?, extras: android.os.Bundle?) {
        if (url.isNullOrBlank()) return
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** Copies [text] to the clipboard and says so with [message]. */
    @JvmStatic
    fun copyToClipboard(context: android.content.Context, text: String?, message: String?) {
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text.orEmpty()))
        showToast(context, message, android.widget.Toast.LENGTH_SHORT)
    }

    /** Shows [message] as a toast (long when [duration] is Toast.LENGTH_LONG, else short); an empty message shows nothing. */
    @JvmStatic
    fun showToast(context: android.content.Context?, message: String?, duration: Int?) {
        if (context == null || message.isNullOrEmpty()) return
        android.widget.Toast.makeText(context, message, duration ?: android.widget.Toast.LENGTH_SHORT).show()
    }
}
