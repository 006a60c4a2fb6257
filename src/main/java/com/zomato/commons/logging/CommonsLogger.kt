package com.zomato.commons.logging

import android.util.Log

/** Logs handled exceptions of the commons code. */
object CommonsLogger {

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e("CommonsLogger", e.message, e)
    }
}
