/*
 * Defines the contract between the location search screens and their view model. It exposes
 * LiveData and SingleLiveEvent streams that views observe, plain properties that views read on
 * demand, and commands that views call in response to input. Implementers also serve as
 * LocationRvListener for list callbacks. Views observe the streams and drive the model through
 * methods such as onQueryChanged, fetchData and selectAddress.
 */
package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressModelEvent
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.SearchModelEvent
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface LocationSearchView : LocationSearchRvCallbacks.LocationRvListener {
    val addressItems: LiveData<RecyclerViewItem>
    val addressModelEvent: SingleLiveEvent<AddressModelEvent>
    val searchModelEvent: SingleLiveEvent<SearchModelEvent>
    val actionEvent: SingleLiveEvent<ActionItemData>
    /**
     * The Int is paired with a LoadState; updateLoadState takes the same two values, a state and a
     * page.
     */
    val loadState: LiveData<Pair<Int, LoadState>>
    val scrollEvent: SingleLiveEvent<Boolean>
    val warningMessage: LiveData<MessageData>
    val message: LiveData<MessageData>
    val mapFooter: LiveData<LocationMapFooter>
    val locationFromLatLng: LiveData<LocationFromLatLngResponse>
    val pinLocationInfo: LiveData<PinLocationInfo>
    /**
     * A plain value rather than a stream, so callers read it when needed and get no change
     * notifications.
     */
    val isRefreshing: Boolean
    val locationEvent: SingleLiveEvent<ZomatoLocation>
    val initModelEvent: SingleLiveEvent<ConfirmLocationFragment.InitModel>
    val toastMessage: SingleLiveEvent<String>
    /**
     * Void? carries no payload, so observers react only to the emission itself.
     */
    val retryEvent: SingleLiveEvent<Void?>
    val errorMessage: SingleLiveEvent<String>
    val isAddressSharingEnabled: Boolean
    val isSearchEnabled: Boolean
    /**
     * Pairs the confirm-location setup model with an android Location.
     */
    val confirmLocationEvent: SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location>>
    /**
     * Star-projected, so observers receive values of unknown type and must cast them.
     */
    val mergedState: MediatorLiveData<*>
    val titleResId: Int?
    val combinedState: MediatorLiveData<*>
    val progressEvent: SingleLiveEvent<Boolean>
    /**
     * A star-projected MutableLiveData cannot be written through this type without a cast, because
     * its setter accepts no value.
     */
    val addressInput: MutableLiveData<*>
    val selectedIndex: Int?
    val query: String
    val dismissEvent: SingleLiveEvent<Boolean>
    val cityName: String
    val pinnedAddressConfig: PinnedAddressConfig?
    val resultCode: SingleLiveEvent<Int?>
    /**
     * The pair itself is nullable, so an emission may carry no result.
     */
    val addressResultEvent: SingleLiveEvent<Pair<AddressResultModel, ResultType>?>
    val buttonData: LiveData<ButtonData?>
    val navigationEvent: SingleLiveEvent<LocationSearchViewModel.NavigationEvent>
    val locationResultEvent: SingleLiveEvent<Pair<ZomatoLocation, ResultType>>
    val event: SingleLiveEvent<LocationSearchViewModel.UiEvent>
    val headerData: LiveData<TextData?>
    val searchText: String
    val locationPair: LiveData<Pair<String, String>?>
    /**
     * Exposed as MutableLiveData, so views can set or post the text directly.
     */
    val searchTextData: MutableLiveData<String?>

    fun onQueryChanged(query: String)

    fun fetchData()

    fun updateLoadState(loadState: LoadState, page: Int)

    fun refreshLocation()

    fun selectAddress(address: UserAddress)

    fun setScrollToTop(scrollToTop: Boolean)

    fun showCurrentLocation()

    fun clearSearch()

    fun onAddressResult(addressResult: AddressResultModel)

    fun clearLocation()

    fun onLocationChanged(location: Location?, finishActivity: Boolean)

    fun showMessage(message: String?)

    /**
     * The network event is nullable, so implementations must handle a null argument.
     */
    fun onAddressNetworkEvent(networkEvent: AddressNetworkEvent?)
}
