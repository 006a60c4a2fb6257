package com.zomato.android.zcommons.utils

import android.content.Context
import android.content.Intent

/** Older helpers the commons kit keeps. */
object LegacyUtils {
    /** Opens the share sheet for [text] (with [subject]), under [chooserTitle] when one is given. */
    @JvmStatic
    fun shareText(context: Context, text: String?, subject: String, chooserTitle: String?) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
