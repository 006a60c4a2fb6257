package com.application.zomato.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's list of sign-in methods the app may offer. */
class AllowedLoginsResponse(@SerializedName("login_options") val loginOptions: List<LoginOptionButtonV2>? = null) : Serializable
