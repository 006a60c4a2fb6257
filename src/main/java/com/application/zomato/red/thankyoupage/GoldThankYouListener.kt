package com.application.zomato.red.thankyoupage

/** Told when a thank-you page button opens a deeplink. */
interface GoldThankYouListener {
    fun onDeeplinkClicked(deeplink: String?)
}
