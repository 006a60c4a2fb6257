/*
 * Keeps the select-location panel's state as LiveData streams, turns the repository's saved
 * addresses into list rows, delays searches until typing pauses, and turns picked addresses and
 * device locations into result events. fetchData first shows the rows already held, then, when the
 * repository asks for it, turns the progress event on and loads the addresses again. That answer
 * comes back through onAddressNetworkEvent, which turns progress off, rebuilds the rows on success
 * and sets the load state. The fragment observes curatedData, locationEvent, locationResultEvent
 * and searchEvent, and calls back into onQueryChanged, clearSearch, selectAddress and
 * refreshLocation.
 */
package com.zomato.library.locations.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressModelEvent
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.model.LocationSearchRepository
import com.zomato.library.locations.search.model.SearchModelEvent
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSearchSnippetViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** The select-location panel's view model over [repository]. */
class LocationSearchViewModel(val repository: LocationSearchRepository) : ViewModel(), LocationSearchView {

    /** Where the panel navigates next. */
    sealed class NavigationEvent {
        data class ConfirmLocation(val initModel: ConfirmLocationFragment.InitModel) : NavigationEvent()
    }

    /** What the panel's fragment does next: hand back a location, or open the new-user or address-form screen. */
    sealed class Event {
        data class Result(val location: ZomatoLocation) : Event()
        data class NewUser(val source: LocationSearchSource?) : Event()
        object AddressForm : Event()
    }

    val searchEvent = SingleLiveEvent<Event>()

    /** An address's text to share; sharing turns the address-sharing info off. */
    val shareAddressEvent = SingleLiveEvent<String>()

    /** What the panel's view shows next. */
    sealed class UiEvent {
        data class ScrollToTop(val smooth: Boolean) : UiEvent()
    }

    /** A search address row: a location row of the list, shown as an address card. */
    data class AddressItem(val index: Int, val address: UserAddress) : LocationItemData(address.location) {
        /**
         * The view type 4 sets address cards apart from the pinned row (15) and the show-more row
         * (16); index is the address's position in the repository's list.
         */
        override fun getType(): Int = 4
    }

    /** The row that opens all the saved addresses (type 16). */
    object ShowMoreAddressesItem : RecyclerViewItem {
        override fun getType(): Int = 16
    }

    /** The pinned addresses' row (type 15). */
    data class PinnedLocationsItem(val locations: List<LocationItemData>) : RecyclerViewItem {
        override fun getType(): Int = 15
    }

    /**
     * Set once per saved address in showAddresses: active observers see every address in turn,
     * while one that attaches later gets only the last.
     */
    override val addressItems = MutableLiveData<RecyclerViewItem>()
    override val addressModelEvent = SingleLiveEvent<AddressModelEvent>()
    override val searchModelEvent = SingleLiveEvent<SearchModelEvent>()
    override val actionEvent = SingleLiveEvent<ActionItemData>()
    override val loadState = MutableLiveData<Pair<Int, LoadState>>()
    override val scrollEvent = SingleLiveEvent<Boolean>()
    override val warningMessage = MutableLiveData<MessageData>()
    override val message = MutableLiveData<MessageData>()
    override val mapFooter = MutableLiveData<LocationMapFooter>()
    override val locationFromLatLng = MutableLiveData<LocationFromLatLngResponse>()
    override val pinLocationInfo = MutableLiveData<PinLocationInfo>()
    override var isRefreshing = false
    override val locationEvent = SingleLiveEvent<ZomatoLocation>()
    override val initModelEvent = SingleLiveEvent<ConfirmLocationFragment.InitModel>()
    override val toastMessage = SingleLiveEvent<String>()
    override val retryEvent = SingleLiveEvent<Void?>()
    override val errorMessage = SingleLiveEvent<String>()
    override val isAddressSharingEnabled = false
    override val isSearchEnabled = true
    override val confirmLocationEvent = SingleLiveEvent<Pair<ConfirmLocationFragment.InitModel, Location>>()
    override val mergedState = MediatorLiveData<Any>()
    override val titleResId: Int? = null
    override val combinedState = MediatorLiveData<Any>()
    override val progressEvent = SingleLiveEvent<Boolean>()
    override val addressInput = MutableLiveData<String>()
    override var selectedIndex: Int? = null
    override var query: String = ""
    override val dismissEvent = SingleLiveEvent<Boolean>()
    override val cityName: String = ""
    /**
     * Read from the repository on each access, so showAddresses always uses the current pin limit.
     */
    override val pinnedAddressConfig: PinnedAddressConfig?
        get() = repository.userAddressRepository.pinnedAddressConfig
    override val resultCode = SingleLiveEvent<Int?>()
    override val addressResultEvent = SingleLiveEvent<Pair<AddressResultModel, ResultType>?>()
    override val buttonData = MutableLiveData<ButtonData?>()
    override val navigationEvent = SingleLiveEvent<NavigationEvent>()
    override val locationResultEvent = SingleLiveEvent<Pair<ZomatoLocation, ResultType>>()
    override val event = SingleLiveEvent<UiEvent>()
    override val headerData = MutableLiveData<TextData?>()
    override val searchText: String
        get() = query
    override val locationPair = MutableLiveData<Pair<String, String>?>()
    override val searchTextData = MutableLiveData<String?>()

    fun createAddressItem(index: Int, address: UserAddress): RecyclerViewItem = AddressItem(index, address)

    /**
     * Every keystroke replaces the pending search, so only the last query typed within
     * SEARCH_DELAY is searched.
     */
    override fun onQueryChanged(query: String) {
        this.query = query
        searchTextData.value = query
        // Removing all pending tasks first keeps at most one delayed search queued; this must come
        // before the new post.
        searchHandler.removeCallbacksAndMessages(null)
        searchHandler.postDelayed(androidx.camera.camera2.internal.compat.s(11, this, query), SEARCH_DELAY)
    }

    /** Searches a query once typing pauses. */
    val searchHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Failed searches retried since the last search call. */
    var retryCount = 0

    /** The panel's list: the saved addresses curated into rows, in the sheet's theme. */
    val curatedData = MutableLiveData<CuratedData>()

    /** Shows the top row (use current location), the saved addresses, one row each, and the answer's top snippets, and loads them again; the answer comes to [onAddressNetworkEvent]. */
    override fun fetchData() {
        // Page 0 is the only page this panel loads, so every load state is reported for page 0.
        updateLoadState(LoadState.LOADING, 0)
        // Cached rows are shown at once, before any network answer, so the list is never empty
        // while loading.
        showAddresses()
        if (repository.userAddressRepository.fetchAddresses) {
            progressEvent.value = true
            // Progress stays on until onAddressNetworkEvent turns it off, whether or not the
            // answer succeeded.
            repository.userAddressRepository.fetchUserAddresses()
        } else {
            updateLoadState(LoadState.LOADED, 0)
        }
    }

    private fun showAddresses() {
        // The same index i is given to each AddressItem, so the index matches the address's
        // position in the full list, not in the rows shown.
        repository.userAddressRepository.addresses.forEachIndexed { i, address -> addressItems.value = createAddressItem(i, address) }
        val allRows = repository.userAddressRepository.addresses.mapIndexed(CurateAddressesLambda(this))
        // Past the answer's most addresses shown, a show-more row (type 16) opens them all.
        val addressRows = allRows.take(repository.userAddressRepository.maxAddressCount ?: allRows.size)
        val showMoreRows = if (addressRows.size < allRows.size) listOf(ShowMoreAddressesItem) else emptyList()
        // The first addresses that the answer pins go in one row (type 15) above the others.
        val pinnedCount = (pinnedAddressConfig?.maxCount ?: 0).coerceIn(0, addressRows.size)
        // Only rows that are LocationItemData go into the pinned row; any other pinned rows are
        // left out of it but are still dropped from the list below.
        val pinnedRows = if (pinnedCount > 0) listOf(PinnedLocationsItem(addressRows.take(pinnedCount).filterIsInstance<LocationItemData>())) else emptyList()
        // Final order: the use-current-location row, the pinned row, the remaining addresses, the
        // show-more row, then the repository's snippets. With the numbers above: top row, pinned
        // (2), 1 address, show more, snippets.
        val rows = listOf<RecyclerViewItem>(TopSearchSnippetViewModel.TopSnippet(ActionItemData("use_current_location"))) +
            pinnedRows + addressRows.drop(pinnedCount) + showMoreRows + repository.userAddressRepository.snippets
        // The list scrolls to the top unless a refresh is in progress, so a refresh's immediate
        // rebuild keeps the user's scroll position.
        curatedData.value = CuratedData(rows, !isRefreshing, repository.config.isDarkModeEnabled)
    }

    override fun updateLoadState(loadState: LoadState, page: Int) {
        this.loadState.value = Pair(page, loadState)
    }

    override fun refreshLocation() {
        // isRefreshing is true only while fetchData runs in this call, so only the rebuild done
        // inside fetchData sees it; the later network answer does not.
        isRefreshing = true
        fetchData()
        isRefreshing = false
    }

    override fun selectAddress(address: UserAddress) {
        // An address with no location sends no event; otherwise the fragment receives it as an
        // internal result.
        address.location?.let { locationResultEvent.value = Pair(it, ResultType.INTERNAL) }
    }

    override fun setScrollToTop(scrollToTop: Boolean) {
        scrollEvent.value = scrollToTop
    }

    override fun showCurrentLocation() {
        // fetchAddress = true asks the confirm panel to look up the address of the current
        // location.
        navigationEvent.value = NavigationEvent.ConfirmLocation(ConfirmLocationFragment.InitModel(repository.config, fetchAddress = true))
    }

    override fun clearSearch() {
        // Going through onQueryChanged cancels any pending search and queues a search for the
        // empty query before the Cleared event is sent.
        onQueryChanged("")
        searchModelEvent.value = SearchModelEvent.Cleared
    }

    override fun onAddressResult(addressResult: AddressResultModel) {
        addressResultEvent.value = Pair(addressResult, ResultType.INTERNAL)
    }

    override fun clearLocation() {
        locationPair.value = null
    }

    /** A null location is reported as an error; otherwise it becomes the result, closing the sheet when [finishActivity]. */
    override fun onLocationChanged(location: Location?, finishActivity: Boolean) {
        // A null location sends only the error message; no location event is sent and the sheet is
        // not dismissed.
        if (location == null) {
            errorMessage.value = "location_unavailable"
            return
        }
        // Only latitude and longitude are kept; the rest of the Location is dropped.
        locationEvent.value = ZomatoLocation(latLng = ZLatLng(location.latitude, location.longitude))
        if (finishActivity) dismissEvent.value = true
    }

    override fun showMessage(message: String?) {
        this.message.value = MessageData(message)
    }

    override fun onAddressNetworkEvent(networkEvent: AddressNetworkEvent?) {
        progressEvent.value = false
        // A null event or a null response leaves the rows as they were and reports FAILED; only a
        // response rebuilds the rows.
        if (networkEvent?.response != null) showAddresses()
        updateLoadState(if (networkEvent?.response == null) LoadState.FAILED else LoadState.LOADED, 0)
    }

    override fun onCleared() {
        // The delayed task is given this view model, so any pending search is removed before the
        // view model is cleared.
        searchHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    class Factory(private val repository: LocationSearchRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LocationSearchViewModel(repository) as T
    }

    companion object {
        /**
         * Milliseconds the main-thread handler waits after the last query change before searching.
         */
        const val SEARCH_DELAY = 300L
    }
}
