package com.zomato.crystal.view

import androidx.camera.camera2.internal.b3
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zomato.crystal.data.MapInfoWindowData
import com.zomato.crystal.data.MapMarkerData

/** The order-tracking map screen; tells its listener when the map has loaded. */
class CrystalMapFragment : Fragment(), OnMapReadyCallback {
    var mapLoadedListener: CrystalMapView.MapLoadedListener? = null
    /** The markers on the map, with their info windows. */
    var markerDataList: List<MapMarkerData>? = null
    /** The info window shown now. */
    var currentInfoWindowData: MapInfoWindowData? = null

    var map: GoogleMap? = null
        private set

    private var mapView: com.google.android.gms.maps.MapView? = null

    /** The map's view; it is given this screen's lifecycle and hands over the map once ready. */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View =
        com.google.android.gms.maps.MapView(inflater.context).also {
            it.onCreate(savedInstanceState)
            mapView = it
            it.getMapAsync(this)
        }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.setOnMapLoadedCallback(b3(this))
        map.setOnInfoWindowCloseListener(androidx.camera.view.b_2(this))
    }

    /** Sets the map up again, so its listener hears once more when it has loaded. */
    fun refreshMap() {
        map?.let { onMapReady(it) }
    }
}
