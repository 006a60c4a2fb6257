package com.zomato.dining.maps.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.z0
import androidx.camera.camera2.internal.DelegatingCallback
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.zomato.dining.maps.data.DiningMapsInitModel
import com.zomato.dining.maps.viewmodel.DiningMapsViewModel

/**
 * The dining map; a marker shown for a moment is taken off again by a posted task. When the camera first
 * settles the map goes to the place its deeplink names and loads the restaurants there.
 */
class DiningMapsFragment : Fragment(), OnMapReadyCallback {
    var marker: Marker? = null
    var initModel: DiningMapsInitModel? = null
    var googleMap: GoogleMap? = null
    var viewModel: DiningMapsViewModel? = null
    /** True until the camera first settles. */
    var isInitialCameraIdle = true
    /** 1 while a fetch waits for the camera to settle; 3 once it was made. */
    var mapLoadState = 0
    /** Why the camera last started moving (1: the user's gesture). */
    var cameraMoveReason = 0
    /** Runs the map's delayed steps. */
    val mapHandler = Handler(Looper.getMainLooper())
    /** The restaurant picked on the map, or null. */
    var selectedItem: Any? = null
    /** The markers of the restaurants loaded last. */
    private val restaurantMarkers = mutableListOf<Marker>()
    /** The map view shown by this screen. */
    private var mapView: com.google.android.gms.maps.MapView? = null

    /** Ends a camera animation by loading the restaurants in view. */
    class CameraCallback(private val fragment: DiningMapsFragment) : GoogleMap.CancelableCallback {
        override fun onFinish() {
            fragment.viewModel?.fetchData()
        }

        override fun onCancel() {}
    }

    /** The map's controls: floating buttons, the top bar and the bottom card. */
    var floatingButton: android.view.View? = null
    var secondaryFloatingButton: android.view.View? = null
    var topContainer: android.view.View? = null
    var bottomContainer: android.view.View? = null

    /** How far the controls slide when there is no bottom card to measure. */
    var defaultTranslation = 0f

    /** The bottom card comes up and the other controls slide off, once laid out. */
    fun showBottomContainer() {
        bottomContainer?.post(androidx.camera.core.y1(this, 12))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DiningMapsViewModel::class.java).apply {
            cameraTarget = { googleMap?.cameraPosition?.target }
            // The restaurants loaded are marked on the map.
            restaurantsLD.observe(this@DiningMapsFragment) { places ->
                restaurantMarkers.forEach { it.remove() }
                restaurantMarkers.clear()
                places.forEach { googleMap?.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(it))?.let { m -> restaurantMarkers.add(m) } }
            }
        }
        initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? DiningMapsInitModel
    }

    /** The map, the top bar's image (argument "top_image") and the floating buttons' images (arguments "floating_image", "secondary_floating_image"). */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View =
        android.widget.FrameLayout(inflater.context).apply {
            addView(com.google.android.gms.maps.MapView(inflater.context).also {
                it.onCreate(savedInstanceState)
                mapView = it
                it.getMapAsync(this@DiningMapsFragment)
            })
            (arguments?.getSerializable("top_image") as? com.zomato.ui.atomiclib.data.image.ImageData)?.let { addImage(this, it) }
            floatingButton = android.widget.ImageView(inflater.context).also {
                it.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(8, this@DiningMapsFragment, arguments?.getSerializable("floating_image")))
                addView(it)
            }
            secondaryFloatingButton = android.widget.ImageView(inflater.context).also {
                it.setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(8, this@DiningMapsFragment, arguments?.getSerializable("secondary_floating_image")))
                addView(it)
            }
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

    override fun onSaveInstanceState(outState: Bundle) {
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

    /** The map is ready: the place the deeplink names is marked for a moment. */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setOnCameraIdleListener(DelegatingCallback(this))
        map.setOnCameraMoveStartedListener(z0(this, 0))
        val lat = initModel?.map?.get("lat")?.toDoubleOrNull() ?: return
        val lon = initModel?.map?.get("lon")?.toDoubleOrNull() ?: return
        marker = map.addMarker(com.google.android.gms.maps.model.MarkerOptions().position(LatLng(lat, lon)))
        mapHandler.postDelayed(androidx.activity.SwitchRunnable(this, 18), MARKER_DURATION)
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"
        const val MARKER_DURATION = 2000L
    }

    /** Shows [imageData] as an image of the map screen in [parent]. */
    fun addImage(parent: android.view.ViewGroup, imageData: com.zomato.ui.atomiclib.data.image.ImageData): android.widget.ImageView =
        android.widget.ImageView(parent.context).also {
            it.setOnClickListener(com.application.zomato.login.MultiClickListener(11, this, imageData))
            parent.addView(it)
        }

    /** A tapped image of the map screen runs its click action. */
    fun handleImageClick(imageData: com.zomato.ui.atomiclib.data.image.ImageData?) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(imageData?.clickAction, context)
    }

    /** The user moved the map: the restaurants are fetched again once the camera settles. */
    fun onUserCameraMove() {
        mapLoadState = 1
    }

    /** Moves the camera to [latLng] at [zoom]; with [shouldFetchData] the restaurants there load when it arrives. */
    fun animateCameraTo(latLng: LatLng, zoom: Float, shouldFetchData: Boolean) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), 500, if (shouldFetchData) CameraCallback(this) else null)
    }
}
