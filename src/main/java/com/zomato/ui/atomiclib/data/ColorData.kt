package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A colour by name (type) and shade (tint). */
data class ColorData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("tint") val tint: String? = null,
) : Serializable
