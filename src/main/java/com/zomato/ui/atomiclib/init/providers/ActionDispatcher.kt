package com.zomato.ui.atomiclib.init.providers

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** Sends the UI's tracking events. */
interface ActionDispatcher {
    fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?)
}
