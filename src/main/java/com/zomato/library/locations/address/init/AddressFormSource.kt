package com.zomato.library.locations.address.init

import java.io.Serializable

/** Where the address form was opened from (sent with the add-address action). */
data class AddressFormSource(val source: String? = null) : Serializable
