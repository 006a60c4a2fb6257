package com.daldelia.blinkitanalytics.events.core

/** An event named [name] with its [properties] map. */
class GenericEvent(name: String, properties: Map<String, Any>) : TrackingEvent(name, properties)
