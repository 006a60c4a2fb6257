package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The side menu's top banner: an image, or an animation with a fallback image. */
data class TopContainer(
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("click_action") val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
    @SerializedName("right_icon") val rightIcon: com.zomato.ui.atomiclib.data.IconData? = null,
) : Serializable
