package com.application.zomato.pro.common

import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.uikit.UiKitTracking

/** Tracking of the Pro membership screens. */
object ProTrackingHelper {
    /** Tracks a tap on the activation-code sheet's apply button with the code entered. */
    fun trackApplyClick(data: ProApplyActivationCodeActionData, code: String) {
        UiKitTracking.trackingProvider.trackEvent(data.button, "tap", mapOf("code" to code))
    }
}
