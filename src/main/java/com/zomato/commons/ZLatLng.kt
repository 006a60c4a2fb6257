package com.zomato.commons

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/** A latitude/longitude pair. */
data class ZLatLng(val latitude: Double, val longitude: Double) : Serializable {
    /** The same point as the map library's type. */
    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}
