package com.zomato.library.locations.address.v2.views

import android.view.MotionEvent
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.google.android.gms.maps.model.Marker
import com.zomato.android.locationkit.data.POIData
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.h0
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.activities.DispatchClickListener
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.enqueueOnMain
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.zomato.commons.ZLatLng
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.viewmodels.LocationMapViewModel
import com.zomato.library.locations.databinding.FragmentLocationMapBinding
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

    val poiMarkers = ArrayList<PoiMarkerHolder>()
    val addedPois = HashSet<String>()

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

    /** Runs the location fetches for the pin's position. */
    val fetchHandler = Handler(Looper.getMainLooper())
    /** Runs the delayed updates of the overlays and the info view. */
    val uiHandler = Handler(Looper.getMainLooper())
    lateinit var binding: FragmentLocationMapBinding
    val viewmodel: LocationMapViewModel by lazy { ViewModelProvider(this).get(LocationMapViewModel::class.java) }

    /** The last location asked for; the map moves there once it is ready. */
    var lastLocation: com.zomato.commons.ZLatLng? = null
    var isMapReady = false
        private set

    /** The location the map is to show. */
    val mapLocationLD = MutableLiveData<com.zomato.commons.ZLatLng?>()

    /** Moves the map to [latLng]. */
    fun moveToLocation(latLng: com.zomato.commons.ZLatLng) {
        map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng.toLatLng()), MOVE_DURATION_MS, null)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        isMapReady = true
        lastLocation?.let { moveToLocation(it) }
        map.setOnCameraMoveStartedListener(h0(this))
        map.setOnCameraMoveListener(androidx.camera.core.impl.MultiCallbackAdapter(this, 0))
        view?.post(com.application.zomato.gold.newgold.cart.views.CartActionRunnable(this, 10))
    }

    var currentLocationButton: View? = null

    /** Shows or hides the map's own buttons. */
    fun showMapControls(show: Boolean) {
        currentLocationButton?.visibility = if (show) View.VISIBLE else View.GONE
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
        binding = FragmentLocationMapBinding.inflate(inflater, container, false)
        val root = binding.root
        val currentLocationButton = ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_action); visibility = View.GONE }
        this.currentLocationButton = currentLocationButton
        currentLocationButton.setOnClickListener(DispatchClickListener(this, 24))
        root.addView(currentLocationButton)
        // The no-location banner fetches the location again when tapped.
        binding.bannerView.setOnClickListener(com.application.zomato.activities.IndexedClickListener(this, 18))
        // The map itself sits in its container; it is handed over once ready.
        val mapFragment = childFragmentManager.findFragmentByTag(MAP_TAG) as? SupportMapFragment
            ?: SupportMapFragment().also { childFragmentManager.beginTransaction().add(binding.mapContainer.id, it, MAP_TAG).commit() }
        mapFragment.getMapAsync(this)
        // A tap on the map puts the sheet's keyboard away.
        binding.mapContainer.setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 25))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewmodel.currentLocation.observe(viewLifecycleOwner, MultiTargetObserver(this, 1))
        poiListLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 25))
        mapLocationLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 28))
        // The map sheet sliding in (the sheet's dismiss event) clears the overlays.
        (activity as? ConfirmLocationFragment.Host)?.getDismissEvent()?.observe(viewLifecycleOwner, SecondaryMultiTargetObserver(this, 1))
        // A location the sheet is to show on the map becomes the picked one, the camera going there.
        hostReference?.get()?.getLocationViewModel()?.mapLocation?.let { mapLocation ->
            androidx.lifecycle.Transformations.map(mapLocation) { it?.latLng }.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 21))
        }
    }

    /** Moves to the device's last known location. */
    fun fetchCurrentLocation() {
        val manager = context?.getSystemService(LocationManager::class.java) ?: return
        showProgress(true)
        currentLocationButton?.isActivated = true
        currentLocation = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        viewmodel.currentLocation.value = Pair(currentLocation, true)
    }

    /** Whether the map last moved to the device's location. */
    var movedToCurrentLocation = false
    /** What moved the camera last ([CURRENT_LOCATION_SOURCE], or null for the user's drag). */
    var cameraMoveSource: String? = null
    val handler = Handler(Looper.getMainLooper())

    /** The current-location button stops showing it is fetching. */
    fun hideLocationLoader() {
        currentLocationButton?.isActivated = false
    }

    fun showProgress(show: Boolean) {
        binding.progressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Whether the address and action button hide while the map moves. */
    var hideDetailsOnMove = true
    /** False from a move's start until the camera rests. */
    var isCameraIdle = true

    /** Set while the app (not the user) moves the camera. */
    var isMapMovedProgrammatically = false
    /** Whether the map sheet covers the whole screen; null until the host says. */
    var isCameraCompletelyOnTop: Boolean? = null
    /** Set once the pin's first location was looked up; later moves count as the user's. */
    var isInitialMapSearchingHappened = false

    fun animateToLocation(latLng: ZLatLng) {
        if (!::map.isInitialized) return
        isMapMovedProgrammatically = true
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(latLng.latitude, latLng.longitude)), 1000, object : GoogleMap.CancelableCallback {
            override fun onFinish() { isMapMovedProgrammatically = false }
            override fun onCancel() { isMapMovedProgrammatically = false }
        })
    }

    /** The pin's location becomes [latLng]; its address and the points of interest around it are looked up. */
    fun setSelectedLocation(latLng: ZLatLng) {
        viewmodel.locationData.value = ZomatoLocation(latLng = latLng)
        isInitialMapSearchingHappened = true
        RetrofitHelper.getService(ReverseGeocodeService::class.java, ZomatoNetworkConfig.CLIENT_NAME).reverseGeocode(latLng.latitude, latLng.longitude)
            .enqueueOnMain(object : retrofit2.Callback<ReverseGeocodeResponse> {
                override fun onResponse(call: retrofit2.Call<ReverseGeocodeResponse>, response: retrofit2.Response<ReverseGeocodeResponse>) {
                    val body = response.body()
                    viewmodel.addressLiveData.value = body?.locationResponse?.location
                    poiListLD.value = body?.pois
                    hostReference?.get()?.onLocationFetched(AddressNetworkEvent(body?.response, response.isSuccessful, body?.locationResponse, response.code().toString(), response.message()))
                }

                override fun onFailure(call: retrofit2.Call<ReverseGeocodeResponse>, t: Throwable) {
                    hostReference?.get()?.onLocationFetched(AddressNetworkEvent(message = t.message))
                }
            })
    }

    /** The pin's reverse geocode on the app's network client. */
    interface ReverseGeocodeService {
        @retrofit2.http.GET("location/reverse_geocode")
        fun reverseGeocode(@retrofit2.http.Query("lat") lat: Double, @retrofit2.http.Query("lon") lon: Double): retrofit2.Call<ReverseGeocodeResponse>
    }

    /** The pin's address, the points of interest around it and the map's tracking. */
    class ReverseGeocodeResponse(
        @com.google.gson.annotations.SerializedName("location") val locationResponse: com.zomato.library.locations.address.v2.network.LocationResponse? = null,
        @com.google.gson.annotations.SerializedName("pois") val pois: List<POIData>? = null,
        @com.google.gson.annotations.SerializedName("response") val response: com.zomato.library.locations.address.v2.network.AddressResponse? = null,
    )

    /** The pin rests on the selected location, hidden while the app's marker shows. */
    fun updateMarkerState() {
        binding.pinView.reset()
        binding.pinView.visibility = if (viewmodel.showZomatoMarker.value == true) View.GONE else View.VISIBLE
    }

    /** No device location: the banner under the map says so. */
    fun onCurrentLocationUnavailable() {
        binding.bannerView.visibility = View.VISIBLE
    }

    /** Whether a location was picked on the map, and where it came from. */
    var isLocationPicked = false
    var locationSource: String? = null

    fun setMapLoading(loading: Boolean) = showProgress(loading)

    /** How much of the sheet the map takes. */
    enum class MapLayoutState { COLLAPSED, EXPANDED }

    var mapLayoutState = MapLayoutState.COLLAPSED

    /** The map takes [state]'s share of the sheet, fading in on the next frame. */
    fun setMapLayout(state: MapLayoutState) {
        mapLayoutState = state
        binding.mapContainer.post(androidx.camera.camera2.internal.MultiActionRunnable(this, 12))
    }

    /** Expanded, the map fills the sheet; collapsed, it takes half the screen's height. */
    fun updateMapLayout(state: MapLayoutState) {
        val params = binding.mapContainer.layoutParams ?: return
        params.height = if (state == MapLayoutState.EXPANDED) ViewGroup.LayoutParams.MATCH_PARENT
        else resources.displayMetrics.heightPixels / 2
        binding.mapContainer.layoutParams = params
    }

    /** Takes the map and the pin to [latLng]. */
    fun moveCameraTo(latLng: ZLatLng) {
        animateToLocation(latLng)
        setSelectedLocation(latLng)
    }

    companion object {
        const val CURRENT_LOCATION_SOURCE = "current_location"
        const val DEFAULT_LOCATION_SOURCE = "default"
        const val MOVE_DURATION_MS = 300
        const val MAP_TAG = "map"
    }
}
