package com.calvizo.calvizoCommonsKit.base.gms

import android.location.Location
import android.view.View
import androidx.camera.camera2.internal.b3
import androidx.camera.core.p
import com.calvizo.calvizoCommonsKit.base.data.MarkerInfoWindowData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker

/**
 * The order-tracking map screen; a tapped marker info window sends its click action to the listener.
 * When the camera settles, the info window's anchor is placed against the location marker.
 */
class CrystalMapFragment : com.google.android.gms.maps.SupportMapFragment(), OnMapReadyCallback {
    var markerInfoWindowData: MarkerInfoWindowData? = null
    var infoWindowActionListener: CrystalMapView.InfoWindowActionListener? = null
    var currentLocation: Location? = null
    var locationMarker: Marker? = null
    var markerIconView: View? = null
    var infoWindowView: View? = null
    /** Screen y, in px, above which the info window would be cut off. */
    var infoWindowTopLimit: Float = 0f
    var infoWindowAnchorU: Float = 0f
    var infoWindowAnchorV: Float = 0f
    var infoWindowMarker: Marker? = null

    /** The map is asked for once the fragment is made. */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        getMapAsync(this)
    }

    /** Takes the map off its screen. */
    fun detach() {
        if (isAdded) parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
    }

    override fun onMapReady(map: GoogleMap) {
        map.setOnInfoWindowClickListener(b3(this))
        map.setOnCameraIdleListener(p(this, map))
    }
}
