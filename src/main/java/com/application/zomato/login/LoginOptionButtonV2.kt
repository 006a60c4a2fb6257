package com.application.zomato.login

import java.io.Serializable

/** A sign-in option the server offers: its type ("facebook", "google", "email"), its label and whether it may be used now. */
class LoginOptionButtonV2(
    val type: String? = null,
    val text: String? = null,
    val enabled: Boolean? = null,
) : Serializable
