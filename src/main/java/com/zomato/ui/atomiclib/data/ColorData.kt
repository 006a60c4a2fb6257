package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A colour named by palette type and tint (for example "green" and "500"), or given as a hex string.
 */
data class ColorData(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("tint") val tint: String? = null,
    @Expose @SerializedName("hex") val hex: String? = null,
    @Expose @SerializedName("alpha") val alpha: Double? = null,
) : Serializable
