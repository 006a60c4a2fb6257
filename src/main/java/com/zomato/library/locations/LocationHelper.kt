package com.zomato.library.locations

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.search.ui.LocationSearchActivity

/** Makes a location the app's location. */
object LocationHelper {
    /** [location] (for [address], when one was picked) found through the search [query] becomes the user's location. */
    @JvmStatic
    fun updateLocation(location: ZomatoLocation, address: UserAddress?, query: String, isManual: Boolean) {
        UserLocationManager.instance.updateUserLocation(location, address?.id, query, isManual)
        LocationSearchActivity.notifyLocationSelected(location)
    }
}
