package com.zomato.library.locations.address.v2.viewmodels

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.data.ZomatoLocation

/** The location map's view model: the location under the map's pin, null while the map moves. */
class LocationMapViewModel : ViewModel() {
    val locationData = MutableLiveData<ZomatoLocation?>()
    /** The location error shown, if any. */
    val errorData = MutableLiveData<Any?>()
    /** Whether the app's own marker shows on the map; null leaves the pin alone. */
    val showZomatoMarker = MutableLiveData<Boolean?>()
    /** The device's location once fetched (null when none), and whether the map should fly to it. */
    val currentLocation = MutableLiveData<Pair<Location?, Boolean>?>()

    /** The name of the POI picked on the map, if any. */
    val selectedPoiName = MutableLiveData<String?>()

    /** The address shown for the pin's location; cleared when the user moves the map. */
    val addressLiveData = MutableLiveData<ZomatoLocation?>()
}
