package com.zomato.crystal.view

/** The order-tracking map. */
class CrystalMapView {
    /** The map screen this view shows. */
    var mapFragment: CrystalMapFragment? = null

    /** The button that opens directions to the rider, shown over the map. */
    var directionsButton: android.view.View? = null

    /** Where map positions land on the screen, once the map is drawn. */
    var projection: com.google.android.gms.maps.Projection? = null

    fun getScreenPoint(location: com.google.android.gms.maps.model.LatLng): android.graphics.Point? =
        projection?.toScreenLocation(location)

    /** What the map draws (e.g. the rider's and the customer's markers); null clears it. */
    var mapData: Pair<*, *>? = null
        private set

    fun setMapData(data: Pair<*, *>?) {
        mapData = data
    }

    /** Hears that the map has loaded. */
    interface MapLoadedListener {
        fun onMapLoaded()
    }
}
