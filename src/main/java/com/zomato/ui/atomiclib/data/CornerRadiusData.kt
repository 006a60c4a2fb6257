package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** Corner radii of a snippet's background. */
data class CornerRadiusData(val radius: Float? = null) : Serializable
