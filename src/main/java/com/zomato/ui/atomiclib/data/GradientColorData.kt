package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A gradient of colours, with corners of [cornerRadius] px when set. */
class GradientColorData(var colors: List<ColorData>? = null, var cornerRadius: Int? = null) : Serializable
