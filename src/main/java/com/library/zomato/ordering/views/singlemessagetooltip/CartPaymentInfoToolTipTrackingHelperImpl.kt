/*
 * Sends analytics events for the cart payment info tooltip through OrderingTracker, attaching the
 * optional tag and label from construction to both the impression and the tap event.
 */
package com.library.zomato.ordering.views.singlemessagetooltip

import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipTrackingHelper

class CartPaymentInfoToolTipTrackingHelperImpl(
    val tag: String? = null,
    val label: String? = null
) : TooltipTrackingHelper {

    override fun trackImpression(screenName: String?) {
        OrderingTracker.trackEvent("cart_tooltip_impression", screenName, tag, label)
    }

    override fun trackTap(screenName: String?, source: String) {
        // Unlike the impression event, the tap event also carries the source, placed before tag
        // and label.
        OrderingTracker.trackEvent("cart_tooltip_tap", screenName, source, tag, label)
    }
}
