package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A star rating as the server sends it: its value, fill colour, size preset, tag text and subtitle. */
open class RatingData(
    @SerializedName("value") val value: Double? = null,
    @SerializedName("color") val tagColorData: ColorData? = null,
    @SerializedName("size") val tagSize: String? = null,
    @SerializedName("title") val tagText: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    @SerializedName("should_underline") val shouldUnderline: Boolean? = null,
) : Serializable

/** A rating shown as a bar of stars, with per-star colours and bordered container colours. */
class BarRatingData(
    value: Double? = null,
    tagColorData: ColorData? = null,
    tagSize: String? = null,
    tagText: TextData? = null,
    subtitle: TextData? = null,
    shouldUnderline: Boolean? = null,
    @SerializedName("default_color") val defaultColor: ColorData? = null,
    @SerializedName("star_color") val starColor: ColorData? = null,
    @SerializedName("border_color") val borderColor: ColorData? = null,
    @SerializedName("container_border_color") val containerBorderColor: ColorData? = null,
    @SerializedName("container_bg_color") val containerBackgroundColor: ColorData? = null,
    @SerializedName("outer_container_border_color") val outerContainerBorderColor: ColorData? = null,
    @SerializedName("outer_container_bg_color") val outerContainerBackgroundColor: ColorData? = null,
) : RatingData(value, tagColorData, tagSize, tagText, subtitle, shouldUnderline)
