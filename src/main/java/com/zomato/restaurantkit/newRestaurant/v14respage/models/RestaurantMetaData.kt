package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the restaurant page's toolbar shows: the restaurant's name and a subtitle. */
class RestaurantMetaData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("header_subtitle") val headerSubtitle: String? = null,
) : Serializable
