/*
 * Declares what a location search screen's model must offer. It takes user actions such as picking
 * an address, changing the query, removing an item or finishing, and a suspending call fetches the
 * current location. It exposes plain flags and text for the screen's state, LiveData streams for
 * lists, progress and map data, and one-shot SingleLiveEvent signals for toasts, navigation and
 * closing.
 */
package com.zomato.library.locations.search.model

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * An implementation must also supply every UploadManagerCallback member.
 */
interface LocationSearchContract : UploadManagerCallback {
    fun selectAddressAt(index: Int)
    fun onSearchItemSelected(item: LocationItemData)
    fun refreshLocation()
    fun clearSearch()
    fun requestLocationPermission()

    /**
     * Suspending, so it can only be called from a coroutine; hasLocationPermission and
     * requestLocationPermission handle permission separately.
     */
    suspend fun fetchCurrentLocation()
    fun hasLocationPermission(): Boolean

    /**
     * Star-projected MutableLiveData lets implementations choose element types, but through these
     * references callers read values only as Any? and cannot set them.
     */
    val addressListLiveData: MutableLiveData<*>
    val searchResultsLiveData: MutableLiveData<*>
    val locationLiveData: MutableLiveData<*>
    val progressLiveData: MutableLiveData<*>
    val selectedAddressLiveData: MutableLiveData<*>

    val isSearchEmpty: Boolean
    val isMapReady: Boolean
    val isSearchActive: Boolean
    val isRetainingResult: Boolean
    val isPinDragging: Boolean
    val isSaveEnabled: Boolean
    val isFooterVisible: Boolean
    val isAutoDetectEnabled: Boolean
    val isAddressSearchEnabled: Boolean
    val isLocationEnabled: Boolean
    val isSnippetVisible: Boolean
    val isOffline: Boolean

    val currentAddressText: String
    val titleText: String?
    val subtitleText: String?
    val searchQuery: String
    val resultType: ResultType
    val resId: Int?
    val maxAddressCount: Int
    /**
     * Typed as read-only LiveData, so code using this contract can observe these streams but not
     * push values into them.
     */
    val headerData: LiveData<TextData>

    val buttonData: LiveData<ButtonData>
    val reverseGeocodeResult: LiveData<LocationFromLatLngResponse>
    val messageLiveData: LiveData<MessageData>
    val pinLocationInfo: LiveData<PinLocationInfo>
    val errorMessageLiveData: LiveData<MessageData>
    val loadStateLiveData: LiveData<Pair<Int, LoadState>>

    /**
     * SingleLiveEvent streams carry one-off signals such as snackbars, toasts, closing and
     * navigation, kept apart from the state held in LiveData.
     */
    val snackbarEvent: SingleLiveEvent<String>
    val toastEvent: SingleLiveEvent<*>
    val messageEvent: SingleLiveEvent<String>
    val navigateToMapEvent: SingleLiveEvent<*>
    /**
     * Typed as Void, so this event carries no payload, only the signal itself.
     */
    val closeEvent: SingleLiveEvent<Void>
    val itemClickEvent: SingleLiveEvent<LocationItemData>
    val navigationEvent: SingleLiveEvent<LocationSearchViewModel.NavigationEvent>

    /**
     * An Android Handler exposed to callers for posting work to the looper it is bound to.
     */
    val handler: Handler
    val starterConfig: LocationSearchActivityStarterConfig
    val mapFooterLiveData: LiveData<LocationMapFooter>
    val savedAddresses: List<UserAddress>?
    val snippets: List<TopSearchSnippetV2>?
    val searchTitlePair: LiveData<Pair<String, String>>

    fun onAddressSelected(item: LocationItemData)
    fun onQueryChanged(query: String)
    fun onItemRemoved(item: LocationItemData)
    fun onAddressResult(result: AddressResultModel)
    fun onDoneClicked()
    fun isLocationSupported(location: ZomatoLocation): Boolean
}
