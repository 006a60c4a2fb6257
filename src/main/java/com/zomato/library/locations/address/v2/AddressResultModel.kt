package com.zomato.library.locations.address.v2

import com.zomato.android.locationkit.data.UserAddress
import java.io.Serializable

/** The address a save-address or address-form flow ends with. */
data class AddressResultModel(val address: UserAddress? = null) : Serializable
