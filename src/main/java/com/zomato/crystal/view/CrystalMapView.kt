package com.zomato.crystal.view

/** The order-tracking map. */
class CrystalMapView {
    /** Hears that the map has loaded. */
    interface MapLoadedListener {
        fun onMapLoaded()
    }
}
