package com.daldelia.blinkitanalytics.events.core

/** An analytics event: its name and its properties. */
open class TrackingEvent(val eventName: String, val properties: Map<String, Any?>)
