/*
 * Sends one fixed Jumbo tracking event for a pay page button tap.
 */
package com.application.zomato.zomatoPayV3

import com.library.zomato.jumbo2.Jumbo

/** Tracks the pay pages' taps. */
object ZomatoPayTrackingHelper {
    @JvmStatic
    fun trackButtonClick() {
        Jumbo.trackEvent("zomato_pay_button_tapped", "zomato_pay", "", "", "button_tap")
    }
}
