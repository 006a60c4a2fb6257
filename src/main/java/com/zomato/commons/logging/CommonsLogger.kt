/*
 * Writes a throwable, with its message and stack trace, to Android's error log.
 */
package com.zomato.commons.logging

import android.util.Log

object CommonsLogger {
    @JvmStatic
    fun logException(e: Throwable) {
        Log.e("CommonsLogger", e.message, e)
    }
}
