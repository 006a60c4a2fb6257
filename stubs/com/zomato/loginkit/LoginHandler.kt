package com.zomato.loginkit

import android.os.Bundle

/**
 * Stands in for the login kit's login handler (the sign-in service; no auth server is reachable here): a started
 * login ends signed out through [onLoginFailed].
 */
class LoginHandler(private val onLoginFailed: () -> Unit) {
    fun startLogin(extras: Bundle?, loginConfig: Any?, userLocation: Any?, loginFlag: Boolean?, loginTag: String?, isAutoLogin: Boolean, isGuestAllowed: Boolean) {
        onLoginFailed()
    }
}
