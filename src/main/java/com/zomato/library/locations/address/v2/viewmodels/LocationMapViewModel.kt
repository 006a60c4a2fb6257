package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.data.ZomatoLocation

/** The location map's view model: the location under the map's pin, null while the map moves. */
class LocationMapViewModel : ViewModel() {
    val locationData = MutableLiveData<ZomatoLocation?>()

    /** The name of the POI picked on the map, if any. */
    val selectedPoiName = MutableLiveData<String?>()
}
