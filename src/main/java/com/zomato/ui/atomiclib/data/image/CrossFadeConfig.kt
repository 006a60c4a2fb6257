package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName
import com.zomato.zimageloader.ImageLoaderCrossFadeConfig
import java.io.Serializable

/** Whether and how long a server image fades in. */
data class CrossFadeConfig(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("duration") val duration: Int? = null,
) : Serializable {
    /** The image loader's form; null when the fade is off. */
    fun toImageLoaderCrossFadeConfig(): ImageLoaderCrossFadeConfig? =
        if (enabled == true) ImageLoaderCrossFadeConfig(duration ?: 300) else null
}
