/*
 * Defines the view-model surface for an address screen with a map, merging four listener contracts
 * into one type that a view can bind to. Screen state is exposed as read-only LiveData, such as
 * coordinates, camera target, bounds, buttons, messages and visibility flags. One-off outputs such
 * as results, toasts, navigation and dismissal are typed as SingleLiveEvent. The view drives the
 * model back through the command methods at the end, for example camera moves, button and action
 * clicks, location selection and back presses.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.google.android.gms.maps.model.LatLngBounds
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressModelEvent
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.LocationView.ViewListenerContract
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

import kotlin.Pair

interface AddressViewModelContract :
    LocationViewModelBase,
    ImageTextSnippetBinder.AddressFieldListener,
    ViewListenerContract,
    ViewModelEventsContract {

    val currentLatLng: LiveData<ZLatLng>

    /**
     * Has the same type as currentLatLng but is a separate stream, so the camera target can be
     * observed apart from the current coordinate.
     */
    val cameraLatLng: LiveData<ZLatLng>

    val bounds: LiveData<LatLngBounds>

    val mapData: LiveData<MapData>

    /**
     * Unlike most members this is a plain List, not LiveData, so a change to it notifies no
     * observer and callers must read it again.
     */
    val items: List<UniversalRvData>

    val title: LiveData<String>

    val headerTitle: LiveData<TextData>

    val subtitle: LiveData<String>

    val modelEvent: SingleLiveEvent<AddressModelEvent>

    val primaryButton: LiveData<ButtonData>

    val secondaryButton: LiveData<ButtonData>

    val networkEvent: SingleLiveEvent<AddressNetworkEvent>

    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>

    val openSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>

    val errorMessage: LiveData<MessageData>

    val message: LiveData<MessageData>

    val mapFooter: LiveData<LocationMapFooter>

    /**
     * The star projection makes the element type unknown to callers, so they can observe it but
     * cannot set a typed value through this reference.
     */
    val footerState: MediatorLiveData<*>

    val footerButton: LiveData<ButtonData>

    /**
     * Its Pair<String, String> payload has the same type that updateLocationPair takes.
     */
    val pairEvent: SingleLiveEvent<Pair<String, String>>

    val toastEvent: SingleLiveEvent<*>

    val actionEvent: SingleLiveEvent<ActionItemData>

    val headerInfo: LiveData<HeaderInfo>

    val resultEvent: SingleLiveEvent<AddressResultModel>

    val loadState: LiveData<LoadState>

    val loadingFlag: LiveData<Boolean>

    val isMapReady: LiveData<Boolean>

    val isShowMap: LiveData<Boolean>

    val warningVisible: LiveData<Boolean>

    val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>

    val bannerVisibility: LiveData<Int>

    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>

    val isButtonEnabled: LiveData<Boolean>

    val searchBarConfig: LiveData<SearchBarConfig>

    val addressText: LiveData<String>

    val progressVisibility: LiveData<Int>

    /**
     * Star-projected like footerState, so through this interface it is observe-only and its values
     * arrive untyped.
     */
    val combinedState: MediatorLiveData<*>

    val poiList: LiveData<List<POIData>>

    /**
     * Void? allows only null as a payload, so an emission means just that dismissal happened.
     */
    val dismissEvent: SingleLiveEvent<Void?>

    val navigationEvent: SingleLiveEvent<*>

    /**
     * Plain Long with no LiveData wrapper, so changes to it cannot be observed.
     */
    val locationId: Long

    /**
     * Declared var here, so any holder of the contract may write it, while LocationSearchContract
     * exposes its own isSearchActive as val.
     */
    var isSearchActive: Boolean

    /**
     * Nullable var that lets the view keep a pin animator on the model, and null is a valid value.
     */
    var pinAnimator: ObjectAnimator?

    fun applyLocation(location: ZomatoLocation)

    /**
     * Takes a nullable response, so implementations must accept a null result.
     */
    fun onReverseGeocoded(response: LocationFromLatLngResponse?)

    fun dismissScreen()

    fun refreshAddress()

    fun finishFlow()

    /**
     * The button data is nullable, so a click may arrive with no ButtonData.
     */
    fun onPrimaryButtonClick(data: ButtonData?)

    fun onActionClick(data: ActionItemData?)

    fun hideProgress()

    fun hideKeyboard()

    fun refreshLocation()

    fun selectLocationId(id: Long)

    fun confirmLocation()

    fun clearSearch()

    fun requestPermission()

    fun moveCamera(latLng: ZLatLng)

    fun showPinInfo(pinInfo: PinLocationInfo?)

    fun onBackPressed(): Boolean

    fun setMapEnabled(isEnabled: Boolean)

    fun setMapFooter(footer: LocationMapFooter)

    fun showToast(message: String)

    fun updateLocationPair(pair: Pair<String, String>)
}
