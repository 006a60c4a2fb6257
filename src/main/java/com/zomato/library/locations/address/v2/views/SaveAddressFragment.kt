package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchModel

/** The save-address panel: the address form for the picked place. */
class SaveAddressFragment : BaseLocationFragment() {

    /** The sheet hosting the panel. */
    interface Host {
        fun getViewModel(): LocationSearchModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
