package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The pay-v3 cart page as the server sends it. */
class ZomatoPayV3CartPageResponse : Serializable {
    /** The ribbon over the cart. */
    class RibbonData(@SerializedName("text") val text: String? = null) : Serializable
}
