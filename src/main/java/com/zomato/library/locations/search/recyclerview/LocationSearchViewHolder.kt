package com.zomato.library.locations.search.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.init.AddressFormSource

/** A row of the location search list; its taps go to [callbacks]. */
open class LocationSearchViewHolder(itemView: View, val callbacks: Callbacks?) : RecyclerView.ViewHolder(itemView) {

    /** What the list's rows ask of the search screen. */
    interface Callbacks {
        fun onUseCurrentLocationClicked(source: String)
        fun getAddressFormSource(): AddressFormSource?
    }
}
