package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A container colour that switches from [startColor] to [endColor]. */
class ColorSwitchData(val startColor: ColorData? = null, val endColor: ColorData? = null) : Serializable
