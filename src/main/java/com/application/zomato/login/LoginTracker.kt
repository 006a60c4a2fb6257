/*
 * Turns login screen events into LoginAnalytics' four-value events and fills the unused values
 * with null.
 */
package com.application.zomato.login

/** Login screen tracking, sent through [LoginAnalytics]. */
object LoginTracker {
    @JvmStatic
    fun trackEvent(eventName: String, pageType: String?) {
        LoginAnalytics.trackEvent(eventName, pageType, null, null)
    }

    @JvmStatic
    fun trackLoginOptionClicked(option: String, source: String?, extras: Map<String, String>?) {
        // The extras become one comma-joined string, e.g. {source=home} gives "source=home"; null
        // extras give null.
        LoginAnalytics.trackEvent(option, source, extras?.entries?.joinToString(",") { "${it.key}=${it.value}" }, null)
    }
}
