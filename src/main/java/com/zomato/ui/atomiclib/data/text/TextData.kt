package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A text as the server sends it. */
open class TextData(@SerializedName("text") val text: String? = null) : Serializable
