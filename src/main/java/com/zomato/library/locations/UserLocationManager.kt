package com.zomato.library.locations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitHelper

/** Keeps the location the app delivers to and tells observers when it changes. */
class UserLocationManager private constructor() {

    private val userLocation = MutableLiveData<ZomatoLocation>()

    /** The location last set, with where it was set from. */
    val userLocationLiveData: LiveData<ZomatoLocation> = userLocation

    var lastUpdateSource: String? = null
        private set

    var isManualSelection: Boolean = false
        private set

    /**
     * Makes [location] the user's current location ([addressId] when it is a saved address), recording
     * [source]; [isManualSelection] tells a place the user picked from one the app resolved.
     */
    fun updateUserLocation(location: ZomatoLocation, addressId: Int?, source: String, isManualSelection: Boolean) {
        addressId?.let { location.addressId = it }
        lastUpdateSource = source
        this.isManualSelection = isManualSelection
        LocationKitHelper.setCurrentLocation(location)
        userLocation.postValue(location)
    }

    companion object {
        @JvmStatic
        val instance: UserLocationManager by lazy { UserLocationManager() }
    }
}
