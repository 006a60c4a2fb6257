package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.login.DelegatingCallback
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.gms.TouchableWrapper
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding

/** The top of the quick-delivery order-tracking page: a map inside a scrolling container; a tapped info window's action runs in the page's activity. */
class CrystalTopFragmentV2 : Fragment() {

    private var binding: CrystalTopFragmentBinding? = null

    fun getBinding(): Any? = binding

    fun requireBinding(): CrystalTopFragmentBinding = binding!!

    /** The page top with its map. */
    private var topBinding: com.calvizo.calvizoCommonsKit.databinding.CrystalTopBinding? = null
    fun getViewBinding(): Any? = topBinding

    /** What the map shows. */
    val mapDataLD = androidx.lifecycle.MutableLiveData<Pair<*, *>?>()

    /** Whether the header's small indicator shows. */
    val smallIndicatorVisibleLD = androidx.lifecycle.MutableLiveData<Boolean?>()

    /** The order's map, with its map fragment. */
    var mapView: CrystalMapView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = childFragmentManager.findFragmentByTag(MAP_TAG) as? CrystalMapFragment
            ?: CrystalMapFragment().also { childFragmentManager.beginTransaction().add(it, MAP_TAG).commitNow() }
        map.infoWindowActionListener = object : CrystalMapView.InfoWindowActionListener {
            override fun onAction(action: ActionItemData) = ActionItemResolver.resolve(action, activity)
        }
        mapView?.mapFragment = map
        smallIndicatorVisibleLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 5))
        mapDataLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 7))
        // The loaded page says what the map shows, whether the small indicator shows and what the rider's info window does.
        (parentFragment as? CrystalFragmentV2)?.getPageViewModel()?.pageLD?.observe(viewLifecycleOwner) {
            mapDataLD.value = it?.mapData
            smallIndicatorVisibleLD.value = it?.smallIndicator
            map.markerInfoWindowData = it?.markerInfoWindow
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CrystalTopFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        topBinding = com.calvizo.calvizoCommonsKit.databinding.CrystalTopBinding(binding.root, com.calvizo.calvizoCommonsKit.databinding.CrystalTopBinding.MapLayout(com.zomato.crystal.view.CrystalMapView()))
        // The wrapper tells the scrolling container when a touch on the map starts and ends.
        val wrapper = TouchableWrapper(inflater.context)
        wrapper.touchListener = DelegatingCallback(this)
        binding.mapContainer.addView(wrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        wrapper.addView(CrystalMapView(inflater.context).also { mapView = it })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView = null
        topBinding = null
        binding = null
    }

    companion object {
        private const val MAP_TAG = "CrystalMapFragment"
    }
}
