package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A lottie animation: its URL, whether it repeats and how often, and the image shown if it fails.
 */
data class AnimationData(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("repeat") val repeat: Boolean? = null,
    @Expose @SerializedName("repeat_count") val repeatCount: Int? = null,
    @Expose @SerializedName("fallback_image") val fallbackImage: ImageData? = null,
    @Expose @SerializedName("height") val height: Float? = null,
    /** The animation's width over its height. */
    @Expose @SerializedName("height_ratio") val heightRatio: Float? = null,
) : Serializable
