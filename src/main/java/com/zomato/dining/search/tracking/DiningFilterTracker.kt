package com.zomato.dining.search.tracking

import com.library.zomato.jumbo2.Jumbo

/** Tracks what the user does in the dining filters sheet. */
class DiningFilterTracker(val pageType: String? = null) {
    enum class FilterAction { Apply, ClearAll, Close }

    fun trackFilterAction(action: FilterAction) {
        Jumbo.trackEvent("dining_filter_action", action.name, pageType, "", "")
    }
}
