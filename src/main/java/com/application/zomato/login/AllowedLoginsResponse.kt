package com.application.zomato.login

import java.io.Serializable

/** The server's list of sign-in methods the app may offer. */
class AllowedLoginsResponse(val loginOptions: List<LoginOptionButtonV2>? = null) : Serializable
