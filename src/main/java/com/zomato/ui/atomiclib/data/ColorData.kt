package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A colour as the server sends it: by name (type) and shade (tint). */
open class ColorData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("tint") val tint: String? = null,
) : Serializable
