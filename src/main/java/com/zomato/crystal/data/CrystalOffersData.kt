package com.zomato.crystal.data

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/** The offers shown on the order-tracking map: where their marker stands. */
class CrystalOffersData(val markerData: LatLng? = null) : Serializable {
    /** LatLng is not Serializable: the offers are written as the marker's latitude and longitude. */
    private fun writeReplace(): Any = SerializedOffers(markerData?.latitude, markerData?.longitude)

    private class SerializedOffers(val latitude: Double?, val longitude: Double?) : Serializable {
        private fun readResolve(): Any = CrystalOffersData(if (latitude != null && longitude != null) LatLng(latitude, longitude) else null)
    }
}
