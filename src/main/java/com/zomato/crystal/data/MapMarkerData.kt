package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A marker drawn on the order-tracking map, matched to the map's marker by its id (the marker's title). */
class MapMarkerData(
    val id: String? = null,
    val infoWindowData: MapInfoWindowData? = null
) : Serializable

/** The info window shown above a map marker. */
class MapInfoWindowData(
    val title: TextData? = null,
    var isVisible: Boolean? = null
) : Serializable
