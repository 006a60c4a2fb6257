package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A tooltip with two images at its bottom, each running its own click action when tapped. */
class TooltipDataType3(val bottomImage1Data: ImageData? = null, val bottomImage2Data: ImageData? = null) : Serializable
