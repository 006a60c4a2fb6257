package com.zomato.arkit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One dish's 3D model: where it downloads from and how it is first scaled and turned, in AR and in 3D. */
class ARModelsData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("default_scale") val defaultScale: Float? = null,
    @SerializedName("default_orientation") val defaultOrientation: Float? = null,
    @SerializedName("default_orientation_3d") val defaultOrientation3d: Float? = null,
    @SerializedName("default_scale_3d") val defaultScale3D: Float? = null,
) : UniversalRvData, Serializable
