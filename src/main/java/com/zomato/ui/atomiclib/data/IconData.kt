package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.BorderData
import java.io.Serializable

/** An icon-font icon as the server sends it: glyph code, colour, size (sp), border and tap action. */
open class IconData(
    @SerializedName("code") val code: String? = null,
    @SerializedName("color") val color: ColorData? = null,
    @SerializedName("size") var size: Int? = null,
    @SerializedName("border") val border: BorderData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @SerializedName("disable_click_tracking") val isTrackingDisabled: Boolean? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable {
    fun disableClickTracking(): Boolean = isTrackingDisabled == true

    val _code: String?
        get() = code
}
