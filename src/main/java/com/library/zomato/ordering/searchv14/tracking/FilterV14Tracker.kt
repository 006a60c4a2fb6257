/*
 * Sends one "filter_action" event per call, carrying the action's enum name and the model id, with
 * no fourth value.
 */
package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.ordering.analytics.OrderingTracker

/** Tracks the filter sheet's actions. */
object FilterV14Tracker {
    enum class FilterAction {
        ClearAll
    }

    @JvmStatic
    fun trackFilterAction(action: FilterAction, modelId: String?) {
        OrderingTracker.trackEvent("filter_action", action.name, modelId, null)
    }
}
