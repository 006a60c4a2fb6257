package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The home page's load result; on an error its title and subtitle ask the user to set a location. */
class HomeData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subTitle: String? = null,
) : Serializable
