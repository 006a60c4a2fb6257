/*
 * Sends every order-tracking page event to OrderingTracker under the single name "crystal_jumbo".
 */
package com.library.zomato.ordering.crystalrevolution.jumbo

import com.library.zomato.ordering.analytics.OrderingTracker

/** Tracks the order-tracking pages' events, each with the order's state. */
object CrystalJumboTracker {
    @JvmStatic
    fun trackEvent(
        source: String?, orderId: String?, resId: String?, orderStatus: String?, deliveryStatus: String?,
        trackingMetadata: String?, pageName: String?, var1: String?, var2: String?, var3: String?,
    ) {
        // The first three values pass as they are; the other seven are joined with "|", nulls as
        // empty, so status "X" with all else null gives "X||||||".
        OrderingTracker.trackEvent("crystal_jumbo", source, orderId, resId, listOf(orderStatus, deliveryStatus, trackingMetadata, pageName, var1, var2, var3).joinToString("|") { it.orEmpty() })
    }
}
