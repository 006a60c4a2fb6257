package com.zomato.library.locations.address.init

import com.zomato.android.locationkit.utils.LocationSearchSource

/** Names the address form's source after the location search's source. */
object AddressFormSourceMapper {

    @JvmStatic
    fun getAddressFormSource(source: LocationSearchSource?): String? = source?.source
}
