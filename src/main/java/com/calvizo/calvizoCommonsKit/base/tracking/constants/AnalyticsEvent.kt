package com.calvizo.calvizoCommonsKit.base.tracking.constants

/** Names of the order kit's analytics events. */
object AnalyticsEvent {
    const val PrintFAQClicked = "Print FAQ Clicked"
    const val PrintFileUpload = "Print File Upload"
}
