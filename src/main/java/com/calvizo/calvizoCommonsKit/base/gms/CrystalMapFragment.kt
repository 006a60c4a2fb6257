package com.calvizo.calvizoCommonsKit.base.gms

import androidx.camera.camera2.internal.b3
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** The order-tracking map screen; a tapped marker info window sends its click action to the listener. */
class CrystalMapFragment : Fragment(), OnMapReadyCallback {
    var markerInfoWindowData: MarkerInfoWindowData? = null
    var infoWindowActionListener: CrystalMapView.InfoWindowActionListener? = null

    override fun onMapReady(map: GoogleMap) {
        map.setOnInfoWindowClickListener(b3(this))
    }
}
