package com.application.zomato.login

import androidx.lifecycle.ViewModel

/** The login screen's state; its events go to [LoginAnalytics]. */
class LoginViewModel : ViewModel() {
    fun trackEvent(eventName: String) {
        LoginAnalytics.trackEvent(eventName, null, null, null)
    }
}
