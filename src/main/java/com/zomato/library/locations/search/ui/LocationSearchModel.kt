package com.zomato.library.locations.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** State of the location sheet shared by its panels, for the [config] it was opened with. */
class LocationSearchModel(val config: LocationSearchActivityStarterConfig) : ViewModel() {

    val keyboardState = MutableLiveData<Boolean>()

    /** How the search was started. */
    val initModel: LocationSearchActivityStarterConfig
        get() = config

    /** Asks the screen to open the address form. */
    val openAddressFormEvent = SingleLiveEvent<Void>()
    val mapLocation = MutableLiveData<ZomatoLocation>()
    val clearSearchEvent = SingleLiveEvent<Void>()
    /** A panel asks for one step back: the top panel closes once the keyboard is down. */
    val backEvent = SingleLiveEvent<Void>()
    val addressNetworkEvent = MutableLiveData<AddressNetworkEvent?>()

    val mapFooterEvent = SingleLiveEvent<LocationMapFooter?>()
    val saveAddressEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    val saveAddressFromChangeLocationEvent = SingleLiveEvent<Void>()
    val saveAddressFromConfirmEvent = SingleLiveEvent<Void>()
    val searchFragmentInitModel = MutableLiveData<LocationSearchFragment.InitModel?>()
    val tabSelectionEvent = SingleLiveEvent<Int>()
    val placeholderEvent = SingleLiveEvent<TextData?>()
    val confirmLocationInitModel = SingleLiveEvent<ConfirmLocationFragment.InitModel>()
    val mapFlowConfig = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    val mapSheetVisibility = MutableLiveData<Boolean>()
    val openSaveAddressEvent = SingleLiveEvent<Void?>()
    /** Opens the select-location panel with its search fragment. */
    val searchConfigEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()

    val selectedTab = MutableLiveData<Int>()
    val selectedLocation = MutableLiveData<LocationItemData>()
    val placeholder = MutableLiveData<TextData>()
    val searchBarConfig = MutableLiveData<SearchBarConfig>()

    /** The saved address the flow ended with. */
    val addressSavedEvent = SingleLiveEvent<AddressResultModel>()
    val addressSaveCancelledEvent = SingleLiveEvent<Void>()

    /** The address the sheet hands back to its caller, closing it. */
    val addressResultEvent = SingleLiveEvent<AddressResultModel>()

    /** Opened on the map rather than on the search list. */
    val isMapFlow: Boolean
        get() = config.mapConfig != null

    val isMapLessFlow: Boolean
        get() = config.isMapLessFlow

    val showDimBg: Boolean
        get() = config.confirmUserDismissOnAddAddress

    var locationFlowType: String? = config.locationFlowType

    /** A tap on the map puts the keyboard away. */
    fun handleMapClick() {
        keyboardState.value = false
    }

    fun shouldFetchAddress(): Boolean = config.shouldFetchAddress

    /** Whether the user has moved the map since the sheet opened. */
    var isMapMoved: Boolean = false
        private set

    fun setMapMoved(moved: Boolean) {
        isMapMoved = moved
    }

    /** The sheet's loader, confirm button and location title while the map's pin is looked up. */
    val loaderState = MutableLiveData<Boolean>()
    val confirmButtonEnabled = MutableLiveData<Boolean>()
    val locationTitle = MutableLiveData<String?>()

    fun showLoader(show: Boolean) {
        loaderState.value = show
    }

    fun setConfirmButtonEnabled(enabled: Boolean) {
        confirmButtonEnabled.value = enabled
    }

    fun setLocationTitle(title: String?) {
        locationTitle.value = title
    }

    fun trackEvent(eventName: String) {
        Jumbo.sendEvent(EventTable.Builder().apply { this.eventName = eventName }.build())
    }

    fun onAddressSaved(address: AddressResultModel) {
        addressSavedEvent.value = address
    }

    fun onAddressSaveCancelled() {
        addressSaveCancelledEvent.value = null
    }

    class Factory(private val config: LocationSearchActivityStarterConfig) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchModel(config) as T
    }

    companion object {
        /** No panel has been shown yet when the sheet opens. */
        @JvmStatic
        val initialShowSet: HashSet<String>
            get() = HashSet()
    }
}
