package com.zomato.library.locations.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.library.locations.databinding.FragmentLocationSearchBinding
import androidx.fragment.app.Fragment
import androidx.core.widget.doAfterTextChanged
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.lang.ref.WeakReference

/** The select-location panel: saved addresses and search; its data comes from the host's view model. */
class LocationSearchFragment : BaseLocationFragment(), LocationSearchAdapter.LocationSearchListener2, LocationSearchRvCallbacks {

    /** What the panel's search bar opens with. */
    data class InitModel(val searchBarConfig: SearchBarConfig? = null) : Serializable

    /** The sheet hosting the panel, and the panels it can move to. */
    interface LocationSearchView {
        fun startWithConfig(config: LocationSearchActivityStarterConfig)
        fun showLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel)
        fun showConfirmLocation(model: ConfirmLocationFragment.InitModel)
        fun showSaveAddress(config: LocationSearchActivityStarterConfig)
        fun onBackNavigation()
        fun navigateToMap(config: LocationSearchActivityStarterConfig)
        fun getLocationSearchViewModel(bundle: Bundle?, fragment: Fragment): com.zomato.library.locations.search.ui.LocationSearchView
        fun getSearchModel(): LocationSearchModel
        fun setSearchBarConfig(searchBarConfig: SearchBarConfig)
        fun setSelectedTab(type: Int)
        fun setPlaceholder(placeholder: TextData)
        fun getResultHandler(): ResultHandler?

        /** The host's handler of the panel's search, told of the panel's action too (null: none). */
        fun provideSearchHandler(): SearchListener? = null

        /** A location picked in the panel goes to the host's result handler. */
        fun onLocationResult(location: ZomatoLocation) {
            getResultHandler()?.onInternalLocationSelected(location)
        }
    }

    /** Receives a picked location: handled by the app itself (internal) or handed back to the caller (external). */
    interface ResultHandler {
        fun onInternalLocationSelected(location: ZomatoLocation)
        fun onExternalLocationSelected(location: ZomatoLocation)
    }

    var reference: WeakReference<LocationSearchView>? = null

    var viewModelRef: WeakReference<com.zomato.library.locations.search.ui.LocationSearchView>? = null

    /** Hears the query typed in the panel's search field. */
    interface SearchListener {
        fun onSearchQueryEntered(query: CharSequence?)

        /** The panel's action button was tapped; listeners that act on it override this. */
        fun onActionClicked() {}
    }

    /** The config the host sheet was started with. */
    val locationSearchConfig: LocationSearchActivityStarterConfig?
        get() = reference?.get()?.getSearchModel()?.config

    var listenerReference: WeakReference<SearchListener>? = null

    /** Hears the current location's result: a place to confirm, or none found. */
    interface CurrentLocationListener {
        fun openConfirmLocation(model: ConfirmLocationFragment.InitModel)
        fun searchController(): SearchController?
    }

    /** The search's handling of a missing current location. */
    interface SearchController {
        fun onCurrentLocationMissing()
    }

    /** By default a place to confirm opens the host's confirm panel. */
    private val hostLocationListener = object : CurrentLocationListener {
        override fun openConfirmLocation(model: ConfirmLocationFragment.InitModel) {
            reference?.get()?.showConfirmLocation(model)
        }

        override fun searchController(): SearchController? = null
    }

    var listenerRef: WeakReference<CurrentLocationListener>? = WeakReference(hostLocationListener)

    /** The current location's result: the place to confirm (or null when none was found) and its details. */
    val currentLocationResultLD = androidx.lifecycle.MutableLiveData<Pair<ConfirmLocationFragment.InitModel?, Any?>?>()

    lateinit var binding: FragmentLocationSearchBinding

    /** Whether the app shows in its dark theme (night mode). */
    fun isDarkThemeEnabled(): Boolean =
        (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES

    /** The panel's list: saved address rows, from the view model's curated data. */
    var adapter: LocationSearchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = (activity as? LocationSearchView)?.getLocationSearchViewModel(arguments, this) ?: return
        viewModelRef = WeakReference(viewModel)
        reference = WeakReference(activity as LocationSearchView)
        viewModel.locationEvent.observe(this, DispatchObserver(this, 1))
        viewModel.locationResultEvent.observe(this, SecondaryMultiTargetObserver(this, 2))
        (viewModel as? LocationSearchViewModel)?.searchEvent?.observe(this, MultiTargetObserver(this, 2))
        (viewModel as? LocationSearchViewModel)?.shareAddressEvent?.observe(this, SearchObserver(this, 1))
        (viewModel as? LocationSearchViewModel)?.curatedData?.observe(this, CallbackObserver({ data: Any? -> showCuratedData(data as CuratedData) }, 1))
        (viewModel as? LocationSearchViewModel)?.repository?.searchResults?.observe(this, CallbackObserver({ rows: Any? -> showCuratedData(CuratedData(rows as List<LocationItemData>, true, (viewModel as LocationSearchViewModel).repository.config.isDarkModeEnabled)) }, 1))
        (viewModel as? LocationSearchViewModel)?.repository?.userAddressRepository?.addressNetworkEvent?.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 19))
        viewModel.progressEvent.observe(this, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 25))
        viewModel.fetchData()
        currentLocationResultLD.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, CURRENT_LOCATION_RESULT))
    }

    /** A new list replaces the rows; the theme it was curated in picks the adapter's theme. */
    private fun showCuratedData(data: CuratedData) {
        val adapter = adapter?.takeIf { it.isAlternateTheme == data.isDarkModeEnabled }
            ?: LocationSearchAdapter(this, null, data.isDarkModeEnabled).also { adapter = it }
        adapter.items.clear()
        adapter.items.addAll(data.list)
        if (::binding.isInitialized) {
            if (binding.recyclerView.adapter !== adapter) binding.recyclerView.adapter = adapter
            if (data.scrollToTop) binding.recyclerView.scrollToPosition(0)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listenerReference = WeakReference((activity as? SearchListener) ?: ownSearchListener)
        binding = FragmentLocationSearchBinding.inflate(inflater, container, false)
        binding.searchButton.setOnClickListener(SwitchingClickListener(this, 26))
        // The panel's action button tells its listener and the host's search handler.
        binding.root.findViewById<View>(com.application.zomato.R.id.search_action_button).setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 23))
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        binding.searchEditText.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 22))
        // A typed query is searched once typing pauses (the view model's debounce).
        binding.searchEditText.doAfterTextChanged { onSearchQueryChanged(it.toString()) }
        binding.recyclerView.setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 27))
        return binding.root
    }

    /** The panel's own search handler, when its activity has none: the typed query is searched. */
    private val ownSearchListener = object : SearchListener {
        override fun onSearchQueryEntered(query: CharSequence?) = onSearchQueryChanged(query?.toString().orEmpty())
    }

    /** A tap on the search bar brings its field into focus; a tap on the list or a row's pin takes the focus away. */
    override val interaction = object : LocationSearchRvCallbacks.Interaction {
        override fun onItemClicked() = binding.searchEditText.clearFocus()
        override fun onSearchBarClicked(source: String) {
            binding.searchEditText.requestFocus()
        }
    }

    override val listener = object : LocationSearchRvCallbacks.LocationRvListener {
        override fun onViewClicked() {
            binding.searchEditText.clearFocus()
        }

        /** The top row's current location is the panel's result: the confirm panel, which fetches the place's address. */
        override fun onUseCurrentLocationClicked(source: String) {
            locationSearchConfig?.let { currentLocationResultLD.value = Pair(ConfirmLocationFragment.InitModel(it, fetchAddress = true), null) }
        }
    }

    /** A delivering place picked from the results is picked as a tapped row is. */
    override val locationListener = object : LocationSearchRvCallbacks.LocationListener {
        override fun onLocationSelected(item: LocationItemData, identifier: String) = onLocationClicked(item)
    }

    override fun refreshLocation() {
        viewModelRef?.get()?.refreshLocation()
    }

    /** A tapped saved address row picks that address; the sheet's model keeps it as the selected row. */
    override fun onLocationClicked(location: LocationItemData) {
        reference?.get()?.getSearchModel()?.let { view?.post(androidx.asynclayoutinflater.view.b_2(7, it, location)) }
        (location as? LocationSearchViewModel.AddressItem)?.let { viewModelRef?.get()?.selectAddress(it.address) }
    }

    override fun onLocationSelected(location: LocationItemData) = onLocationClicked(location)

    override fun onSearchQueryChanged(query: String) {
        viewModelRef?.get()?.onQueryChanged(query)
    }

    override fun onSearchCleared() {
        viewModelRef?.get()?.clearSearch()
    }

    override fun getAddressFormSource() = AddressFormSource(AddressFormSourceMapper.getAddressFormSource(locationSearchConfig?.source))

    companion object {
        /** The shared observer's kind for the current location's result (its last branch). */
        const val CURRENT_LOCATION_RESULT = 29
    }

    override fun onActionClicked(action: ActionItemData?, isInteracted: Boolean) {}
    override fun onLocationLongPressed(location: LocationItemData) {}
    /** The row at [position] is drawn again once the list is laid out. */
    override fun onPositionSelected(position: Int) {
        if (::binding.isInitialized) binding.recyclerView.post(androidx.camera.core.e1(9, position, this))
    }
    override fun onLocationDeleted(location: LocationItemData) {}
    override fun onLocationEdited(location: LocationItemData) {}
    override fun onLocationTagUpdated(location: LocationItemData, tag: String) {}
    override fun onUrlClicked(url: String) {}
    override fun onLocationToggled(isChecked: Boolean, isInteracted: Boolean) {}
    override fun onAddAddressClicked() {}
    override fun onImpressionTracked() {}
    override fun onDismissed() {}
}
