package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

/** Builds locations from other location data. */
object ZomatoLocationDataMapper {

    /** The location of a saved address, carrying the address id. */
    @JvmStatic
    fun fromUserAddress(address: UserAddress): ZomatoLocation {
        val location = address.location
        return ZomatoLocation(
            addressId = address.id,
            latLng = location?.latLng,
            entityTitle = location?.entityTitle,
            displayTitle = location?.displayTitle,
            displaySubtitle = location?.displaySubtitle,
            entityName = location?.entityName,
        ).apply {
            locationId = location?.locationId
            place = location?.place
        }
    }
}
