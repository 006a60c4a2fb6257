package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A colour as the server sends it: by name (type) and shade (tint), or as a hex value, with its alpha. */
open class ColorData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("tint") val tint: String? = null,
    @SerializedName("hex") val hex: String? = null,
    @SerializedName("alpha") val alpha: Double? = null,
) : Serializable
