package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A text as the server sends it, with its colour, font, prefix/suffix, letter spacing and line limit. */
open class TextData(
    @SerializedName("text") var text: String? = null,
    @SerializedName("color") val color: ColorData? = null,
    @SerializedName("font") var font: TextSizeData? = null,
    @SerializedName("prefix_text") val prefixText: String? = null,
    @SerializedName("suffix_text") val suffixText: String? = null,
    @SerializedName("letter_spacing") val letterSpacing: Float? = null,
    @SerializedName("max_lines") val maxLines: Int? = null,
    @SerializedName("alignment") val alignment: String? = null,
    @SerializedName("prefix_icon") val prefixIcon: com.zomato.ui.atomiclib.data.IconData? = null,
    @SerializedName("suffix_icon") val suffixIcon: com.zomato.ui.atomiclib.data.IconData? = null,
) : Serializable
