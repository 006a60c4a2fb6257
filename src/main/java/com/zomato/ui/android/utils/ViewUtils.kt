package com.zomato.ui.android.utils

import android.content.res.Resources

object ViewUtils {
    /** The screen's height in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
