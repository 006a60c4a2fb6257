package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** A gradient of colours. */
class GradientColorData(var colors: List<ColorData>? = null) : Serializable
