package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.phoneverification.helper.OtpLoginTracker
import com.library.zomato.jumbo2.tables.OTPLoginMetrics

/** The OTP page's state: the page events its fragment carries out. */
class OTPVerificationViewModel : ViewModel() {

    sealed class PageEvent {
        object OpenOtherLoginMethods : PageEvent()
        object GoBackToLogin : PageEvent()
    }

    val pageEvent = MutableLiveData<PageEvent>()

    /** How the user is signing in. */
    data class LoginData(val loginType: String? = null)

    var loginData = LoginData()

    /** A tap on the page's button, tracked with the page and the button's format. */
    fun onButtonClicked(pageType: OTPLoginMetrics.PageType, buttonFormat: OTPLoginMetrics.ButtonFormat) {
        OtpLoginTracker.trackEvent(OTPLoginMetrics.EventName.EVENT_BUTTON_TAP, pageType, buttonFormat, null, null)
    }
}
