package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * A border: width in dp and its colours (the first one is drawn).
 */
data class BorderData(
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("colors") val colors: List<ColorData>? = null,
) : Serializable
