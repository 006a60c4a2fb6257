package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Text from the server with its colour.
 */
data class TextData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
) : Serializable
