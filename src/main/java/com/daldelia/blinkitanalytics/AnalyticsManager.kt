package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.TrackingEvent

/** Sends analytics events; each tracked event is kept, in order, for the analytics sinks to drain. */
object AnalyticsManager {
    val trackedEvents = mutableListOf<TrackingEvent>()

    @JvmStatic
    fun trackEvent(event: TrackingEvent) {
        trackedEvents.add(event)
    }
}
