package com.application.zomato.phoneverification.helper

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.jumbo2.tables.OTPLoginMetrics

/** Sends the OTP login events. */
object OtpLoginTracker {
    /** An event with the state of the button tapped. */
    @JvmStatic
    fun fireOTPLoginJumboTracker(
        eventName: OTPLoginMetrics.EventName,
        pageType: OTPLoginMetrics.PageType?,
        buttonFormat: OTPLoginMetrics.ButtonFormat?,
        errorMessage: String?,
        buttonState: OTPLoginMetrics.ButtonState?,
    ) = trackEvent(eventName, pageType, buttonFormat, errorMessage, buttonState?.name)

    @JvmStatic
    fun trackEvent(
        eventName: OTPLoginMetrics.EventName,
        pageType: OTPLoginMetrics.PageType?,
        buttonFormat: OTPLoginMetrics.ButtonFormat?,
        errorMessage: String?,
        extra: String?,
    ) {
        Jumbo.sendEvent(EventTable.Builder().apply {
            this.eventName = eventName.name
            pageType?.let { setValue(1, it.name) }
            buttonFormat?.let { setValue(2, it.name) }
            errorMessage?.let { setValue(3, it) }
            extra?.let { setValue(4, it) }
        }.build())
    }
}
