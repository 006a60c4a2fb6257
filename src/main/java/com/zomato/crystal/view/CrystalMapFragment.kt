package com.zomato.crystal.view

import androidx.camera.camera2.internal.b3
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** The order-tracking map screen; tells its listener when the map has loaded. */
class CrystalMapFragment : Fragment(), OnMapReadyCallback {
    var mapLoadedListener: CrystalMapView.MapLoadedListener? = null

    override fun onMapReady(map: GoogleMap) {
        map.setOnMapLoadedCallback(b3(this))
    }
}
