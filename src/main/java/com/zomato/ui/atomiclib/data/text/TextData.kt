package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Text from the server with its colour, optional prefix/suffix and letter spacing.
 */
data class TextData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("prefix_text") val prefixText: String? = null,
    @Expose @SerializedName("suffix_text") val suffixText: String? = null,
    @Expose @SerializedName("letter_spacing") val letterSpacing: Float? = null,
    @Expose @SerializedName("max_lines") val maxLines: Int? = null,
) : Serializable
