package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether a phone number is verified yet (status 1), with the server's message. */
class VerifyPhoneResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("message") val message: String? = null,
) : Serializable
