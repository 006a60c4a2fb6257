package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A text as the server sends it, with its colour and font. */
open class TextData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: ColorData? = null,
    @SerializedName("font") val font: TextFontData? = null,
) : Serializable

/** A text's font: its weight and size names ("semibold", "400"). */
data class TextFontData(@SerializedName("style") val style: String? = null, @SerializedName("size") val size: String? = null) : Serializable
