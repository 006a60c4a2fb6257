package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A server image: its url and size in dp; its corner type, border, background, overlay icon, an
 * optional animation and tap action.
 */
open class ImageData(
    @SerializedName("url") var url: String? = null,
    @SerializedName("aspect_ratio") var aspectRatio: Float? = null,
    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null,
    @SerializedName("type") var type: ImageType? = null,
    @SerializedName("border") var border: BorderData? = null,
    @SerializedName("bg_color") var bgColor: ColorData? = null,
    @SerializedName("bg_color_hex") var backgroundColorHex: String? = null,
    @SerializedName("overlay_icon") var overlayIcon: IconData? = null,
    @SerializedName("animation") var animationData: AnimationData? = null,
    @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @SerializedName("placeholder_color") var placeHolderColor: ColorData? = null,
    @SerializedName("cross_fade_config") var crossFadeConfig: CrossFadeConfig? = null,
) : Serializable
