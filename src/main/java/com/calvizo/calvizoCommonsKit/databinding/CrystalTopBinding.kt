package com.calvizo.calvizoCommonsKit.databinding

import android.view.View
import com.zomato.crystal.view.CrystalMapView

/** The quick-delivery order page's top: its root and the map layout with the map. */
class CrystalTopBinding(val root: View, val mapLayout: MapLayout) {
    class MapLayout(val mapView: CrystalMapView)
}
