package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An icon-font icon as the server sends it. */
open class IconData(@SerializedName("code") val code: String? = null) : Serializable
