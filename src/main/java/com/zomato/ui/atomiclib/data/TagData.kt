package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A tag: its text, fill colour and border colour.
 */
data class TagData(
    @Expose @SerializedName("tag_text") val tagText: TextData? = null,
    @Expose @SerializedName("tag_color") var tagColorData: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    /** The tag's fill as a gradient, when it has one. */
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
) : Serializable
