/*
 * Holds the optional background colour for a zig-zag snippet row, read from JSON key bg_color.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZigZagData(
    @Expose @SerializedName("bg_color") val bgColor: Int? = null,
) : UniversalRvData
