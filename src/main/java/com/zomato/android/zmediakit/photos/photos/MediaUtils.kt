package com.zomato.android.zmediakit.photos.photos

object MediaUtils {
    /** A new photo's file name: [prefix], the time and the JPEG extension. */
    @JvmStatic
    fun createFileName(prefix: String): String = "${prefix}_${System.currentTimeMillis()}.jpg"
}
