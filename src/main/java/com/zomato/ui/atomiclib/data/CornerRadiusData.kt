package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** Corner radii of a snippet's background: one radius, or only the corners flagged, rounded by [bottomLeftValue]. */
data class CornerRadiusData(
    val radius: Float? = null,
    val topLeft: Boolean = false,
    val topRight: Boolean = false,
    val bottomLeft: Boolean = false,
    val bottomRight: Boolean = false,
    val bottomLeftValue: Float? = null,
) : Serializable
