package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A separator line: its colour. */
class SeparatorData(@SerializedName("color") val color: ColorData? = null) : Serializable
