package com.daldelia.blinkitanalytics.base.init

/** What the app hands the analytics module at start: its exception logger. */
object AnalyticsInit {
    /** Logs (and prints) exceptions the analytics code catches. */
    interface ExceptionLogger {
        fun logAndPrintException(e: Throwable)
    }

    @JvmStatic
    var exceptionLogger: ExceptionLogger? = null
}
