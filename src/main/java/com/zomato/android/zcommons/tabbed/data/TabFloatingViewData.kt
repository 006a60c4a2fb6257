package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The home's floating view: a gold toggle, a button or an image, and where it sits. */
data class TabFloatingViewData(
    @SerializedName("data") val floatingViewData: Any? = null,
    @SerializedName("config") val config: FloatingViewConfig? = null,
) : Serializable {
    data class FloatingViewConfig(@SerializedName("position") val position: String? = null) : Serializable
}

/** Where the floating view sits: [type] is the server's name for it. */
enum class Position(val type: String) {
    BOTTOM_END("bottom_end"),
    BOTTOM_CENTER("bottom_center"),
}
