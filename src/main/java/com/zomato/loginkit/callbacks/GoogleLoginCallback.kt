package com.zomato.loginkit.callbacks

import com.application.zomato.login.ZomatoActivity

/** Hears how a Google sign-in ended and tells the login screen. */
class GoogleLoginCallback(val activity: ZomatoActivity) {
    fun onLoginFailed() {
        activity.onLoginFailed()
    }
}
