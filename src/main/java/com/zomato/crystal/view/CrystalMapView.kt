package com.zomato.crystal.view

/** The order-tracking map. */
class CrystalMapView {
    /** The map screen this view shows. */
    var mapFragment: CrystalMapFragment? = null

    /** Hears that the map has loaded. */
    interface MapLoadedListener {
        fun onMapLoaded()
    }
}
