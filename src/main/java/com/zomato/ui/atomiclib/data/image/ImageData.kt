package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * An image by URL, with its size in dp, corner type, border, background and an optional animation.
 */
data class ImageData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float? = null,
    @Expose @SerializedName("type") val type: ImageType? = null,
    @Expose @SerializedName("border") val border: BorderData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_color_hex") val backgroundColorHex: String? = null,
    @Expose @SerializedName("overlay_icon") val overlayIcon: IconData? = null,
    @Expose @SerializedName("animation") val animationData: AnimationData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
