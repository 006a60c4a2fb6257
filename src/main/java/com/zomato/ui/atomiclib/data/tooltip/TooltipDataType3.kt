package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A tooltip with two bottom images; each image may carry an action. */
class TooltipDataType3(val bottomImage1Data: ImageData? = null, val bottomImage2Data: ImageData? = null) : Serializable
