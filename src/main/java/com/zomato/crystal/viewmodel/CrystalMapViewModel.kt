/*
 * Declares the map side of the screen. It exposes LiveData for map data, camera, padding, markers,
 * zoom, direction, loading state and the delivery background, plus callbacks for map load, item
 * clicks, offsets, location updates and timeline states. The contract fixes only the types, and
 * implementers own all state.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.Event
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.UpdateExplorerTimelineStatesActionData
import com.zomato.crystal.init.InitializationException
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.MapActionData

interface CrystalMapViewModel {
    val tabId: String
    val crystalMapLiveData: LiveData<MapData>
    val resetMapLiveData: LiveData<Event<Boolean>>
    val resId: String
    /**
     * Each value pairs the map data with an ArrayList<Int> of padding values.
     */
    val mapDataAndPaddingLiveData: LiveData<Pair<MapData, ArrayList<Int>>>
    fun updateDeliveryBg(height: Int?, data: DeliveryBgData?, heightTimeline: Int?)
    fun resetMap()
    fun setMapOffset(sourceAnchor: Float, targetAnchor: Float)
    /**
     * The Triple holds non-null values, while updateDeliveryBg accepts nullable height, data and
     * timeline height, so an implementation must decide what to emit when those are null.
     */
    val deliveryBgLiveData: LiveData<Triple<Int, DeliveryBgData, Int>>
    val animateMapScale2xTo1x: LiveData<Event<Boolean>>
    val deliveryBgDataBottomPadding: Int
    val mapEventLiveData: MutableLiveData<*>
    val mapTabId: String
    fun refreshMap()
    /**
     * Both trailing parameters default to null. Kotlin does not let overrides redeclare defaults,
     * so every implementation inherits these.
     */
    fun onMapItemClick(
        actionItemData: ActionItemData?,
        universalRvData: UniversalRvData? = null,
        actionClickListener: ActionClickListener? = null
    )

    val mapZoomLiveData: MutableLiveData<*>
    val mapDirectionLiveData: MutableLiveData<*>

    val mapLoadingLiveData: MutableLiveData<*>
    fun showMapPlaceholder()
    val mapMarkerLiveData: MutableLiveData<*>
    val openGoogleMapsEvent: LiveData<Event<MapActionData>>

    /**
     * As with handleAppUpdateResult, the annotation matters only to Java callers.
     */
    @Throws(InitializationException::class)
    fun onMapLoadedCallBackReceived(isSuccess: Boolean)

    /**
     * The coordinates arrive as strings rather than numbers.
     */
    fun updateMapLocation(lat: String, lng: String)
    fun updateExplorerTimelineStates(actionData: UpdateExplorerTimelineStatesActionData)

    val mapCameraLiveData: MutableLiveData<*>
    val mapPaddingLiveData: MutableLiveData<*>
    val shouldShowMap: LiveData<Boolean>
}
