/*
 * Holds a serializable latitude/longitude pair and converts it to the Google Maps LatLng type.
 */
package com.zomato.commons

import java.io.Serializable

/** A latitude/longitude pair. */
data class ZLatLng(val latitude: Double, val longitude: Double) : Serializable {
    fun toLatLng(): com.google.android.gms.maps.model.LatLng = com.google.android.gms.maps.model.LatLng(latitude, longitude)
}
