/*
 * Groups the enum constants that name OTP login events, the page, a button's format and a button's
 * state; nothing here sends them.
 */
package com.library.zomato.jumbo2.tables

/** The OTP login analytics: events, pages and button formats. */
object OTPLoginMetrics {
    enum class EventName {
        EVENT_TRY_MORE_LOGIN_METHODS_TAP,
        EVENT_GO_BACK_TO_LOGIN_TAP,
        EVENT_BUTTON_TAP,
        EVENT_OTP_SKIP_IMPRESSION
    }

    enum class PageType {
        PAGE_TYPE_OTP_PAGE
    }

    enum class ButtonFormat {
        BUTTON_FORMAT_TEXT,
        BUTTON_FORMAT_BUTTON
    }

    enum class ButtonState {
        BUTTON_STATE_ENABLED
    }
}
