package com.zomato.android.locationkit.utils

import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation

/** The device location the kit last fetched, the accuracy it trusts and the pin snapping config. */
class LocationKitManager private constructor() {

    /** What the kit knows of the device location. */
    class LocationData {
        var lastLocation: Location? = null
        var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null
    }

    val locationData = LocationData()

    /** A fix less accurate than this many metres is not trusted; 0 trusts any. */
    private var accuracyThreshold = 0f

    fun getAccuracyThreshold(): Float = accuracyThreshold

    fun setAccuracyThreshold(metres: Float) {
        accuracyThreshold = metres
    }

    companion object {
        private val instance = LocationKitManager()

        @JvmStatic
        fun getInstance(): LocationKitManager = instance
    }
}
