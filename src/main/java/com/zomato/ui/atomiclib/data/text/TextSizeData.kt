package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A text's font: its weight and size names ("medium", "500"). */
data class TextSizeData(@SerializedName("weight") val weight: String? = null, @SerializedName("size") val size: String? = null) : Serializable
