package com.zomato.android.locationkit.utils

import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.LocationFetcher

/** The location kit's entry: the user's current location and the device location fetcher. */
object LocationKitHelper {

    private var currentLocation: ZomatoLocation? = null

    /** The location the app delivers to; null until the user's location is first set. */
    @JvmStatic
    fun getCurrentLocation(): ZomatoLocation? = currentLocation

    @JvmStatic
    fun setCurrentLocation(location: ZomatoLocation?) {
        currentLocation = location
    }

    private val locationFetcher = LocationFetcher()

    @JvmStatic
    fun getLocationFetcher(): LocationFetcher = locationFetcher

    /** Which provider gave [location] (gps, network, fused...). */
    @JvmStatic
    fun getLocationProvider(location: Location): String? = location.provider
}
