package com.zomato.crystal.data

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/** The offers shown on the order-tracking map: where their marker stands. */
class CrystalOffersData(val markerData: LatLng? = null) : Serializable
