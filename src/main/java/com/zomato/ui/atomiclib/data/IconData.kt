package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.BorderData
import java.io.Serializable

/**
 * An icon-font glyph: its code, colour and size (sp), with an optional border and tap action.
 */
data class IconData(
    @Expose @SerializedName("code") var _code: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("size") var size: Int? = null,
    @Expose @SerializedName("border") val border: BorderData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable {
    val code: String?
        get() = _code
}
