package com.zomato.ui.android.utils

import android.content.res.Resources

/** View helpers shared by the app's screens. */
object ViewUtils {

    /** Height of the display in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
