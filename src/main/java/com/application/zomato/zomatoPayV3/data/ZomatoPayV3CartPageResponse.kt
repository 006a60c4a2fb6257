package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The pay-v3 cart page as the server sends it: its header, the ribbon over the cart and an action for the page. */
class ZomatoPayV3CartPageResponse(
    @SerializedName("header") val header: ZomatoPayV3HeaderData? = null,
    @SerializedName("ribbon") val ribbonData: RibbonData? = null,
    @SerializedName("action") val action: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : Serializable {
    /** The ribbon over the cart. */
    class RibbonData(
        @SerializedName("text") val text: String? = null,
        @SerializedName("bg_color") val bgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
        @SerializedName("title") val titleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @SerializedName("header") val header: RibbonHeader? = null,
        @SerializedName("image") val imageData: com.zomato.ui.atomiclib.data.image.ImageData? = null,
    ) : Serializable

    /** The tag on top of the ribbon. */
    class RibbonHeader(
        @SerializedName("title") val titleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
        @SerializedName("bg_color") val bgColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    ) : Serializable
}
