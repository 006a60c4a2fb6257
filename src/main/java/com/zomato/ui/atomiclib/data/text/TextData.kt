package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A text as the server sends it, with its colour. */
open class TextData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: ColorData? = null,
) : Serializable
