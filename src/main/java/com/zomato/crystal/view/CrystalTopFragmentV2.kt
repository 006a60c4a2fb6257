package com.zomato.crystal.view

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.graphics.Point
import android.os.Bundle
import androidx.camera.camera2.internal.MultiTaskRunnable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetData
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.TargetRunnable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.room.s

/**
 * The top of the order-tracking page: its title section over the map. The map's directions button
 * and the frame fade in once the map is ready; a title update is applied by a posted task.
 */
class CrystalTopFragmentV2 : Fragment() {
    /** The top section's data: its title first (the rest is for the map). */
    fun handleTopData(data: Triple<Any?, Any?, Any?>) {
        (data.first as? String)?.let { topSectionTitle.value = it }
    }

    /** Asks the map to set itself up again. */
    val refreshMapLD = MutableLiveData<Any?>()

    /** What the map shows. */
    val mapDataLD = MutableLiveData<Pair<*, *>?>()

    fun updateMapData(data: Pair<*, *>?) {
        mapView?.setMapData(data)
    }
    val uiHandler = Handler(Looper.getMainLooper())
    var animationDuration = 300L

    /** The view that pulses on a top change; [skipAnimation] spares the next change its pulse. */
    var animatedView: android.view.View? = null
    var skipAnimation = false
    var mapView: CrystalMapView? = null
    var frameContainer: FrameLayout? = null
    var topTitleView: TextView? = null
    var containerView: View? = null
    /** Holds the radar drawn over the map around the offers' marker. */
    var radarContainer: FrameLayout? = null
    var radarView: com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView? = null
    var radarStartDelay = 500L
    var radarStepDuration = 1000L
    /** The offers on the map; their radar starts once they arrive. */
    val offersLD = MutableLiveData<com.zomato.crystal.data.CrystalOffersData?>()
    /** Whether the top container shows. */
    val containerVisibleLD = MutableLiveData<Boolean?>()
    val topSectionTitle = MutableLiveData<String?>()

    /** The page's map camera: the height of the map band a coupon should lie in. */
    class TopViewModel : ViewModel() {
        private val mapCameraLiveData = MutableLiveData<Int>()
        var tabId: String? = null
        var resId: String? = null
        private var orderState: String? = null
        /** The radar's size in px, once the page knows it. */
        private val radarSizeLiveData = MutableLiveData<Int?>()

        fun getOrderState(): String? = orderState
        fun setOrderState(state: String?) {
            orderState = state
        }
        fun getRadarSizeLiveData(): MutableLiveData<Int?> = radarSizeLiveData

        fun getMapCameraLiveData(): MutableLiveData<Int> = mapCameraLiveData
    }

    var viewModel: TopViewModel? = null

    /** An update waiting for the page to be ready. */
    var pendingUpdate: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        topTitleView = TextView(inflater.context).also { root.addView(it) }
        animatedView = topTitleView
        frameContainer = FrameLayout(inflater.context).apply { id = com.application.zomato.R.id.crystal_map_container }.also { root.addView(it) }
        radarContainer = FrameLayout(inflater.context).apply { visibility = View.GONE }.also { frameContainer?.addView(it) }
        containerView = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(TopViewModel::class.java)
        topSectionTitle.observe(viewLifecycleOwner) { uiHandler.post(TargetRunnable(this, 13)) }
        topSectionTitle.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 26))
        refreshMapLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 22))
        offersLD.observe(viewLifecycleOwner) { data -> data?.let { uiHandler.post(com.application.zomato.npsreview.view.SwitchingRunnable(8, this, it)) } }
        containerVisibleLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 22))
        // The map's directions button, over the map.
        mapView = (mapView ?: CrystalMapView()).apply { directionsButton = View(view.context).also { frameContainer?.addView(it) } }
        mapDataLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 22))
        // The page's view model gives the section its data and the tab it tracks.
        (parentFragment as? CrystalFragmentV2)?.viewModel?.let { pageVM ->
            viewModel?.tabId = pageVM.communicator.getTabId()
            pageVM.topDataLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 19))
            // A loaded page shows or hides the top, puts its offers and markers on the map, and sets the map up again with its data.
            pageVM.crystalResponseLiveData.observe(viewLifecycleOwner) { page ->
                page.showTop?.let { containerVisibleLD.value = it }
                page.offers?.let { offersLD.value = it }
                mapView?.mapFragment?.markerDataList = page.markers
                mapDataLD.value = Pair(page.mapData, page.markers)
                refreshMapLD.value = page
            }
        }
        // A restored page takes back the map that the fragment manager restored.
        val restoredMap = childFragmentManager.findFragmentById(frameContainer!!.id) as? CrystalMapFragment
        (if (savedInstanceState == null) CrystalMapFragment() else restoredMap)?.also { map ->
            mapView?.mapFragment = map
            // Once the map has loaded, its directions button and the frame fade in.
            map.mapLoadedListener = object : CrystalMapView.MapLoadedListener {
                override fun onMapLoaded() {
                    mapView?.let { onMapReady(it) }
                }
            }
            if (savedInstanceState == null) childFragmentManager.beginTransaction().replace(frameContainer!!.id, map).commitNow()
        }
        // Posted, so that the radar and the directions button go over the map's view once it is in the frame.
        uiHandler.post { radarContainer?.bringToFront(); mapView?.directionsButton?.bringToFront() }
    }

    /** The map is ready: fade in its directions button and the frame. */
    fun onMapReady(map: CrystalMapView) {
        mapView = map
        uiHandler.post(s(this, 10))
    }

    /** Applies [update] once the page's queued work has run. */
    fun postUpdate(update: Runnable) {
        pendingUpdate = update
        uiHandler.post(androidx.camera.camera2.internal.m(this, 12))
    }

    /** A coupon laid out on the page: how much of it lies in the map band around [mapCenter] is tracked. */
    fun onCouponShown(data: OfferSnippetData, mapCenter: Point) {
        uiHandler.post(MultiTaskRunnable(this, 1, data, mapCenter))
    }

    fun updateTopSection() {
        topTitleView?.text = topSectionTitle.value
    }

    fun runPendingUpdate() {
        val update = pendingUpdate ?: return
        pendingUpdate = null
        update.run()
    }
}
