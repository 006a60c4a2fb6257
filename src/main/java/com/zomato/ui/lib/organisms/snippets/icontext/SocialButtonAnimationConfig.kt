package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The animation a social button (bookmark) plays when tapped. */
data class SocialButtonAnimationConfig(@SerializedName("animation_data") val animationData: AnimationData? = null) : Serializable {
    data class AnimationData(@SerializedName("url") val url: String? = null) : Serializable
}
