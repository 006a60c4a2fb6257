package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** The address predicted for the user, and the location it stands for (built from the address when absent). */
data class PredictedAddressResponse(
    val address: UserAddress? = null,
    val predictedLocation: ZomatoLocation? = null,
) : Serializable
