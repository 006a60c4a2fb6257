package com.zomato.library.locations.search.ui

import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable

/** The location search screen's state; it tracks the screen's events. */
class LocationSearchModel : ViewModel() {
    fun trackEvent(eventName: String) {
        Jumbo.sendEvent(EventTable.Builder().apply { this.eventName = eventName }.build())
    }
}
