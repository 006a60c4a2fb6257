package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tag the user can give a saved address (home, work...). */
class AddressTag(
    @SerializedName("title") val title: String? = null,
    @SerializedName("is_default") val default: Boolean = false,
) : Serializable
