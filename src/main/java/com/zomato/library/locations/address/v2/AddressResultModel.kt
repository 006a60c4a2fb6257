package com.zomato.library.locations.address.v2

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** The address a save-address or address-form flow ends with: what it was saved as, its id, the address and the location. */
data class AddressResultModel(
    val type: SavedLocationType? = null,
    val id: Int? = null,
    val address: UserAddress? = null,
    val location: ZomatoLocation? = null,
) : Serializable
