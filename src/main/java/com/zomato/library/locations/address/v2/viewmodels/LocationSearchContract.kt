/*
 * Defines the view-model surface for a location search screen, merging eight listener contracts,
 * among them form-field and action-click listeners. The query goes in through the mutable
 * queryText or through onQueryChanged and applyFilter. Results come out as the item list, its
 * count and the selected item and index. One-off outputs such as results, search launches and
 * refreshes are typed as SingleLiveEvent.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.LocationSearchViewListener
import com.zomato.library.locations.address.v2.views.LocationView.ViewListenerContract
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH
import com.zomato.android.zcommons.viewModels.ZCommonsViewModelContract

interface LocationSearchContract :
    LocationViewModelBase,
    ImageTextSnippetBinder.AddressFieldListener,
    ViewModelEventsContract,
    ViewListenerContract,
    LocationSearchViewListener,
    ZCommonsViewModelContract,
    ZFormFieldType2VH.FieldListener,
    ActionClickListener {

    /**
     * The only MutableLiveData member, so a view can write the query straight into the model as
     * well as observe it.
     */
    val queryText: MutableLiveData<String>
    val itemList: LiveData<List<UniversalRvData>>
    val count: LiveData<Int>
    val selectedItem: LiveData<UniversalRvData>
    val footerState: MediatorLiveData<*>
    val combinedResult: MediatorLiveData<*>
    val selectedIndex: LiveData<Int>
    val starterConfigLive: LiveData<LocationSearchActivityStarterConfig>
    val resultEvent: SingleLiveEvent<AddressResultModel>
    val title: LiveData<String>
    val actionButton: LiveData<ButtonData>
    val hint: LiveData<String>
    val resolveClickAction: LiveData<ActionItemData>
    val locationSearchEvent: SingleLiveEvent<LocationSearchActivityStarterConfig>
    val refreshEvent: SingleLiveEvent<*>
    /**
     * A plain snapshot of the starter config, next to the observable starterConfigLive of the same
     * type.
     */
    val starterConfig: LocationSearchActivityStarterConfig
    var pinAnimator: ObjectAnimator?
    val isSearchActive: Boolean

    fun getCurrentCity(): String?

    fun setSearchEnabled(isEnabled: Boolean)

    /**
     * The query is nullable, and sendLogs is a separate flag given with each call.
     */
    fun applyFilter(query: String?, sendLogs: Boolean): Boolean

    /**
     * Takes an android.location.Location rather than the ZLatLng type used in
     * AddressViewModelContract.
     */
    fun setCurrentLocation(location: Location)

    fun onQueryChanged(query: String)

    fun clearQuery()

    fun selectLocationId(itemId: Long)

    fun onBackPressed(): Boolean

    fun dismissScreen()
}
