package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An icon-font glyph: its code and colour.
 */
data class IconData(
    @Expose @SerializedName("code") var _code: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
) : Serializable {
    val code: String?
        get() = _code
}
