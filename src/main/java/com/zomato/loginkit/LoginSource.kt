package com.zomato.loginkit

/** The sign-in method a login was asked for, under the type name the server's login options use. */
enum class LoginSource(val type: String) {
    PHONE("phone"),
    EMAIL("email"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
}
