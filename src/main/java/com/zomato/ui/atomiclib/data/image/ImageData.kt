package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A server image: its url and size in dp. */
open class ImageData(
    @SerializedName("url") var url: String? = null,
    @SerializedName("aspect_ratio") var aspectRatio: Float? = null,
    @SerializedName("width") var width: Int? = null,
    @SerializedName("height") var height: Int? = null,
    @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : Serializable
