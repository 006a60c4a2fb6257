package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An image by URL.
 */
data class ImageData(
    @Expose @SerializedName("url") val url: String? = null,
) : Serializable
