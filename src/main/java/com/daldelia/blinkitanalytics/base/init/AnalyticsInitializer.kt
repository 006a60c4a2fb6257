package com.daldelia.blinkitanalytics.base.init

/** The analytics set-up: the logger that reports analytics failures. */
object AnalyticsInitializer {
    interface Logger {
        fun logAndPrintException(e: Exception)
    }

    var logger: Logger? = null
}
