package com.zomato.library.locations.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.library.locations.databinding.FragmentLocationSearchBinding
import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.lang.ref.WeakReference

/** The select-location panel: saved addresses and search; its data comes from the host's view model. */
class LocationSearchFragment : BaseLocationFragment() {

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
    }

    /** The config the host sheet was started with. */
    val locationSearchConfig: LocationSearchActivityStarterConfig?
        get() = reference?.get()?.getSearchModel()?.config

    var listenerReference: WeakReference<SearchListener>? = null

    lateinit var binding: FragmentLocationSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = (activity as? LocationSearchView)?.getLocationSearchViewModel(arguments, this) ?: return
        viewModelRef = WeakReference(viewModel)
        reference = WeakReference(activity as LocationSearchView)
        viewModel.locationEvent.observe(this, DispatchObserver(this, 1))
        viewModel.locationResultEvent.observe(this, SecondaryMultiTargetObserver(this, 2))
        (viewModel as? LocationSearchViewModel)?.searchEvent?.observe(this, MultiTargetObserver(this, 2))
        viewModel.fetchData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listenerReference = (activity as? SearchListener)?.let { WeakReference(it) }
        binding = FragmentLocationSearchBinding.inflate(inflater, container, false)
        binding.searchButton.setOnClickListener(SwitchingClickListener(this, 26))
        return binding.root
    }

    override fun refreshLocation() {
        viewModelRef?.get()?.refreshLocation()
    }
}
