package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchModel

/** The map panel of the location sheet. */
class LocationMapFragment : BaseLocationFragment() {

    /** The sheet hosting the map. */
    interface LocationMapHost {
        fun setMapFooter(footer: LocationMapFooter?)
        fun getLocationViewModel(): LocationSearchModel
        fun onLocationFetched(addressNetworkEvent: AddressNetworkEvent?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
