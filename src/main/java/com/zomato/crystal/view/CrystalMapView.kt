package com.zomato.crystal.view

/** The order-tracking map. */
class CrystalMapView {
    /** The map screen this view shows. */
    var mapFragment: CrystalMapFragment? = null

    /** The button that opens directions to the rider, shown over the map. */
    var directionsButton: android.view.View? = null

    /** Hears that the map has loaded. */
    interface MapLoadedListener {
        fun onMapLoaded()
    }
}
