package com.zomato.library.locations.address.v2.views

import com.zomato.android.locationkit.data.POIData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.view.MotionEvent
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.Marker
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.activities.DispatchClickListener
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchModel
import java.lang.ref.WeakReference

/** The map panel of the location sheet. */
class LocationMapFragment : BaseLocationFragment(), OnMapReadyCallback, View.OnTouchListener {

    /** The points of interest to mark on the map. */
    val poiListLD = MutableLiveData<List<POIData>?>()

    /** Where a POI's label sits against its marker. */
    enum class POIOrientation { LEFT, RIGHT, TOP, BOTTOM }

    /** A POI marker with its label view and the label's sides. */
    class PoiMarkerHolder(
        val marker: Marker,
        val view: View,
        val horizontal: POIOrientation,
        val vertical: POIOrientation,
        val anchor: Any?,
    )

    /** The POI labels' layer and the state line under the map. */
    class Binding(val root: FrameLayout, val poiContainer: FrameLayout, val poiStateView: PoiStateView)

    /** Says whether POIs are shown on the map. */
    class PoiStateView(context: Context) : TextView(context) {
        fun showPoiState() {
            visibility = View.VISIBLE
        }

        fun hidePoiState() {
            visibility = View.GONE
        }
    }

    class LocationMapViewModel : ViewModel() {
        val selectedPoiName = MutableLiveData<String?>()
    }

    val poiMarkers = ArrayList<PoiMarkerHolder>()
    val addedPois = HashSet<String>()
    lateinit var binding: Binding

    val viewmodel: LocationMapViewModel
        get() = ViewModelProvider(this).get(LocationMapViewModel::class.java)

    /** The POI labels only show; they take no touch. */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false

    /** The sheet hosting the map. */
    interface LocationMapHost {
        fun setMapFooter(footer: LocationMapFooter?)
        fun getLocationViewModel(): LocationSearchModel
        fun onLocationFetched(addressNetworkEvent: AddressNetworkEvent?)
    }

    var hostReference: WeakReference<LocationMapHost>? = null

    /** The map, once it is ready. */
    lateinit var map: GoogleMap

    /** A location row under the map; tapping it pans the map to the location. */
    class MapLocationItem(val itemView: View, var locationInfo: ZomatoLocation?)

    override fun onMapReady(map: GoogleMap) {
        this.map = map
    }

    /** Adds a row for [location] to the location list under the map. */
    fun addLocationItem(location: ZomatoLocation?): MapLocationItem {
        val item = MapLocationItem(android.widget.TextView(requireContext()).apply { text = location?.displayTitle }, location)
        item.itemView.setOnClickListener(ActionClickListener(8, item, this))
        (view as? ViewGroup)?.addView(item.itemView)
        return item
    }

    /** The device's last known location, once fetched. */
    var currentLocation: Location? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? LocationMapHost)?.let { hostReference = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val currentLocationButton = ImageView(inflater.context)
        currentLocationButton.setOnClickListener(DispatchClickListener(this, 24))
        root.addView(currentLocationButton)
        val poiContainer = FrameLayout(inflater.context).also { root.addView(it) }
        binding = Binding(root, poiContainer, PoiStateView(inflater.context).also { root.addView(it) })
        return root
    }

    /** Moves to the device's last known location. */
    fun fetchCurrentLocation() {
        val manager = context?.getSystemService(LocationManager::class.java) ?: return
        currentLocation = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        poiListLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 25))
    }
}
