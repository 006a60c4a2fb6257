package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An "add_address" action: where the form is opened from and the request code its result comes back under. */
class AddAddressActionData(
    @SerializedName("source") var source: String? = null,
    @SerializedName("request_code") var activityRequestCode: Int? = null,
) : Serializable
