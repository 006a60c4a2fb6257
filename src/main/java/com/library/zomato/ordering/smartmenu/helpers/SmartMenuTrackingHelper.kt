package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.ordering.analytics.OrderingTracker

/** Tracks the smart menu's item events: the restaurant, the item and its category. */
object SmartMenuTrackingHelper {
    @JvmStatic
    fun trackMenuItemEvent(resId: Int?, itemId: String?, itemName: String?, categoryName: String?) {
        OrderingTracker.trackEvent("smart_menu_item_viewed", resId?.toString(), itemId, itemName, categoryName)
    }
}
