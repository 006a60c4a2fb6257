package com.zomato.library.locations.search.recyclerview


/** Callbacks of the location search list. */
interface LocationSearchRvCallbacks {

    /** Told when a row is tapped. */
    interface Interaction {
        fun onItemClicked()
        /** The search bar was tapped on [source]. */
        fun onSearchBarClicked(source: String) {}
    }

    /** Receives the list's row events. */
    interface LocationRvListener {
        /** The current location was asked for from [source]. */
        fun onUseCurrentLocationClicked(source: String) {}

        /** The list's view was tapped. */
        fun onViewClicked() {}
    }

    /** Hears a delivering location picked from the list, with its id. */
    interface LocationListener {
        fun onLocationSelected(item: com.zomato.library.locations.search.recyclerview.data.LocationItemData, identifier: String)
    }

    val locationListener: LocationListener?
        get() = null

    /** Receives the list's row events; none by default. */
    val listener: LocationRvListener?
        get() = null

    val interaction: Interaction?
}
