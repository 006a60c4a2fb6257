package com.zomato.library.locations.address.v2.views

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchModel
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.viewmodels.CallbackObserver
import com.zomato.library.locations.address.v2.viewmodels.CartObserver
import com.zomato.library.locations.tracking.LocationTracker
import java.io.Serializable

/** The confirm-location panel: the picked place under the map, to confirm or change. */
class ConfirmLocationFragment : BaseLocationFragment(), AddressFooterHolder.FooterView {

    /** A location picked in the panel. */
    val locationSelectionLD = MutableLiveData<Pair<String, String>?>()

    /** What the panel opens with (argument "init_model"). */
    data class InitModel(
        val initConfig: LocationSearchActivityStarterConfig,
        val fetchAddress: Boolean = false,
        val location: ZomatoLocation? = null,
        val addressId: Int? = null,
        val shownPanels: HashSet<String>? = null,
        val isInitial: Boolean = false,
        val showDimBg: Boolean = false,
    ) : Serializable

    /** The sheet hosting the panel. */
    interface Host {
        val trackingHelper: LocationTracker?
        fun getModelForFragment(): LocationSearchModel
        fun toggleMapSheetHost(showMapSheet: Boolean)
        fun getFooterData(): MutableLiveData<LocationMapFooter>
        fun getSelectedFooterData(): MutableLiveData<LocationMapFooter>
        fun getTitleData(): MutableLiveData<String>
        fun getDismissEvent(): SingleLiveEvent<Void>
        fun markFlowCompleted()
        fun isFlowCompleted(): Boolean
    }

    /** The panel's state: loading, its button and the confirm asked for. */
    class ConfirmLocationViewModel : ViewModel() {
        private val loading = MutableLiveData(false)
        private val buttonData = MutableLiveData<ButtonData>()
        val confirmEvent = SingleLiveEvent<Boolean>()

        fun isLoading(): LiveData<Boolean> = loading
        fun getButtonData(): LiveData<ButtonData> = buttonData

        fun setLoading(isLoading: Boolean) {
            loading.value = isLoading
        }

        fun setButtonData(data: ButtonData?) {
            buttonData.value = data
        }

        fun onConfirmClicked() {
            confirmEvent.value = true
        }

        /** The location picked in the panel. */
        val selectedLocationLD = MutableLiveData<Pair<String, String>>()

        fun handleLocationSelection(selection: Pair<String, String>) {
            selectedLocationLD.value = selection
        }

        /** Whether the map under the panel takes touches. */
        val mapEnabled = MutableLiveData<Boolean>()

        fun setMapEnabled(isEnabled: Boolean) {
            mapEnabled.value = isEnabled
        }

        /** The address the panel shows; [refreshAddress] takes it again from [locationSource] (the map's location). */
        val address = MutableLiveData<ZomatoLocation?>()
        var locationSource: LiveData<ZomatoLocation>? = null

        fun refreshAddress() {
            address.value = locationSource?.value
        }
    }

    val viewmodel: ConfirmLocationViewModel by lazy { ViewModelProvider(this).get(ConfirmLocationViewModel::class.java) }

    val initModel: InitModel?
        get() = arguments?.getSerializable("init_model") as? InitModel

    /** The location being confirmed: looked up again, or its address predicted, through the app's API. */
    val repo: ConfirmLocationRepo by lazy {
        val addressId = initModel?.addressId
        // A saved address (type 2) or a location (type 4).
        ConfirmLocationRepo(if (addressId != null) 2 else 4, addressId?.let { com.zomato.android.locationkit.data.UserAddress(it) }, initModel?.location,
            initModel ?: InitModel(LocationSearchActivityStarterConfig()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map sheet showing again refreshes the address under it.
        (activity as? Host)?.getModelForFragment()?.let { model ->
            viewmodel.locationSource = model.mapLocation
            model.mapSheetVisibility.observe(this, MultiTargetObserver(this, 0))
            model.mapSheetVisibility.observe(this, SecondaryMultiTargetObserver(this, 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = android.widget.LinearLayout(inflater.context).apply { orientation = android.widget.LinearLayout.VERTICAL }
        ZButton(inflater.context).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 27))
        // "Change" opens the select-location panel of the sheet.
        changeButton = ZButton(inflater.context).also { it.setText(com.application.zomato.R.string.change); root.addView(it) }
        changeButton?.setOnClickListener {
            (activity as? Host)?.getModelForFragment()?.config?.let { (activity as? LocationSearchFragment.LocationSearchView)?.startWithConfig(it) }
        }
        footerView = android.widget.TextView(inflater.context).also { root.addView(it) }
        return root
    }

    var changeButton: ZButton? = null

    /** The map's footer: the place at the pin, picked by a tap. */
    var footerView: android.widget.TextView? = null

    /** A place picked in the footer becomes the panel's address. */
    override fun onFooterLocationSelected(data: com.zomato.android.locationkit.data.LocationSearchViewData) {
        data.location?.let { viewmodel.address.value = it }
    }

    /** The confirmed location goes to the sheet as its result: the one looked up, else the map's, else the one opened with. */
    fun onLocationConfirmed() {
        val location = repo.addressResultModel?.location ?: viewmodel.address.value ?: repo.selectedLocation
        val host = activity as? Host
        host?.markFlowCompleted()
        // A sheet opened to fetch an address hands the confirmed address back to its caller.
        val result = repo.addressResultModel
        if (host?.getModelForFragment()?.shouldFetchAddress() == true && result != null) {
            host.getModelForFragment().addressResultEvent.value = result
        } else {
            (activity as? LocationSearchFragment.LocationSearchView)?.onLocationResult(location)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationSelectionLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 24))
        (activity as? Host)?.getFooterData()?.observe(viewLifecycleOwner) { footer ->
            footerView?.text = footer?.title?.text
            val data = com.zomato.android.locationkit.data.LocationSearchViewData(viewmodel.locationSource?.value, footer?.title?.text)
            footerView?.setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(8, AddressFooterHolder(this), data))
        }
        viewmodel.confirmEvent.observe(viewLifecycleOwner, CartObserver<Boolean>({ onLocationConfirmed() }, 0))
        repo.loadStateLiveData.observe(viewLifecycleOwner, CallbackObserver<LoadState>({ viewmodel.setLoading(it == LoadState.LOADING) }, 0))
        // An address to fetch is predicted at the location first (the device's, when opened without one); any other location is looked up at once.
        val latLng = initModel?.location?.latLng
        if (initModel?.fetchAddress == true && latLng != null) repo.fetchPredictedAddress(latLng)
        else if (initModel?.fetchAddress == true) predictAtDeviceLocation() else repo.refresh()
    }

    /** Predicts the address at the device's location; without one the panel's location is looked up. */
    private fun predictAtDeviceLocation() {
        val fetcher = com.zomato.android.locationkit.utils.LocationKitHelper.getLocationFetcher()
        fetcher.addListener(object : com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener {
            override fun onLocationFetched(location: android.location.Location) {
                fetcher.removeListener(this)
                repo.fetchPredictedAddress(com.zomato.commons.ZLatLng(location.latitude, location.longitude))
            }

            override fun onLocationFetchFailed(str: String?) {
                fetcher.removeListener(this)
                repo.refresh()
            }
        })
        fetcher.fetchLocation(requireActivity(), false)
    }
}
