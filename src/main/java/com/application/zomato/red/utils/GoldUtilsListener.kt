package com.application.zomato.red.utils

import android.graphics.Bitmap

/** Hears when a gold page's bitmap is ready (null when none could be made). */
interface GoldUtilsListener {
    fun onBitmapReady(bitmap: Bitmap?)
}
