package com.zomato.library.locations.address.v2.views

import com.zomato.android.locationkit.data.LocationSearchViewData

/** Holds the address screen's footer; a location picked in it goes to [footerView]. */
class AddressFooterHolder(var footerView: FooterView? = null) {
    interface FooterView {
        fun onFooterLocationSelected(data: LocationSearchViewData)
    }
}
