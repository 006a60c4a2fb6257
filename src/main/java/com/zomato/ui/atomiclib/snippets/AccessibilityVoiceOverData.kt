package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a screen reader reads for a view. */
data class AccessibilityVoiceOverData(
    @SerializedName("text") val accessibilityTextToRead: String? = null,
) : Serializable
