package com.zomato.loginkit.helpers

import android.app.Activity
import com.zomato.loginkit.callbacks.GoogleLoginCallback

/** Stands in for the login kit's Google sign-in helper (Google Sign-In is not served): every attempt ends signed out. */
class GoogleLoginHelper(val activity: Activity) {
    fun login(callback: GoogleLoginCallback) {
        callback.onLoginFailed()
    }
}
