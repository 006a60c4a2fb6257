/*
 * Declares what the confirm-location screen reads and calls on its state holder: map centre and
 * lat/lng streams, POIs, header, footer, messages, buttons and load state to observe, plus
 * callbacks for map moves, search, tag choice, retry, save, confirm and back. The screen observes
 * the LiveData and SingleLiveEvent getters and reports user actions through the on- and set-
 * methods. Many flags are typed MutableLiveData<*>, whose setValue parameter becomes Nothing under
 * the star projection, so they can be observed but not written without a cast to a concrete type.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface ConfirmLocationView {
    fun setSearchQuery(str: String)

    fun getActionItemDataLiveEvent(): SingleLiveEvent<ActionItemData>

    fun getSearchBarConfig(): LiveData<SearchBarConfig>

    fun setSelectedLocation(zomatoLocation: ZomatoLocation)

    fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig>

    fun isEditMode(): Boolean

    fun getAddressTagsLiveData(): MutableLiveData<*>

    /**
     * The Void type means the finish signal carries no payload, so observers react only to its
     * firing.
     */
    fun getFinishEvent(): SingleLiveEvent<Void>

    fun getFooterVisibility(): MutableLiveData<*>

    fun getCenterLatLng(): LiveData<ZLatLng>

    fun getCurrentAddressState(): MutableLiveData<*>

    /**
     * Nullable, so callers must handle the case where no action item is set.
     */
    fun getActionItemData(): ActionItemData?

    fun getSelectedLocation(): ZomatoLocation?

    fun setBottomButton(buttonData: ButtonData?)

    fun onMapMoved()

    fun getLoadingState(): MutableLiveData<*>

    fun onSaveClicked()

    fun getNetworkEvent(): SingleLiveEvent<AddressNetworkEvent>

    fun onTagTitleChanged(str: String)

    fun refreshLocation()

    fun getCurrentStep(): LiveData<Int>

    fun getTagSelectionState(): MutableLiveData<*>

    fun getButtonData(): LiveData<ButtonData>

    fun getErrorState(): MutableLiveData<*>

    fun getLoadingVisibility(): MutableLiveData<*>

    fun getLatLngLiveData(): LiveData<ZLatLng>

    fun getLoadingDialog(): MutableLiveData<*>

    fun onRetry()

    /**
     * May return null, so callers must handle a missing primary button.
     */
    fun getPrimaryButton(): ButtonData?

    fun getPoiList(): LiveData<List<POIData>>

    /**
     * Accepts a null prompt, so a caller can pass one taken from a ZomatoLocation without checking
     * it first.
     */
    fun showLocationPrompt(locationPrompt: ZomatoLocation.LocationPrompt?)

    fun getHeaderInfo(): LiveData<HeaderInfo>

    fun dismissPrompt()

    fun getSearchText(): String

    fun getMessageVisibility(): MutableLiveData<*>

    fun getPromptInitModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>

    fun setPinLocationInfo(pinLocationInfo: PinLocationInfo?)

    /**
     * Takes the nullable result of resolving a lat/lng into a location, so an empty lookup arrives
     * through the same entry point as a resolved one.
     */
    fun onLatLngResolved(obj: LocationFromLatLngResponse?)

    fun setPrimaryButton(buttonData: ButtonData?)

    fun getLoadState(): LiveData<LoadState>

    fun getAddressResult(): AddressResultModel?

    fun getPinStatusData(): MutableLiveData<*>

    fun getLocationTitle(): MutableLiveData<*>

    fun getHeaderData(): LiveData<TextData>

    fun getInitModel(): ConfirmLocationFragment.InitModel

    fun setMapCenter(zLatLng: ZLatLng)

    fun getSaveState(): MutableLiveData<*>

    /**
     * Two plain string arguments; updateAddressWithFlag below adds a boolean, matching the
     * address-lines-plus-flag shape of AddressFormViewModel.updateAddressWithFlag.
     */
    fun updateAddressField(str: String, str2: String)

    fun getSaveEnabled(): LiveData<Boolean>

    fun getSnackbarEvent(): SingleLiveEvent<Void>

    fun setTagSelected(addressTag: AddressTag, z: Boolean)

    fun onConfirm()

    fun getMapFooter(): LiveData<LocationMapFooter>

    fun onBackPressed()

    fun clearSelection()

    fun getMessage(): LiveData<MessageData>

    fun getProgressState(): MutableLiveData<*>

    fun setLocationName(str: String)

    fun reloadAddress()

    fun getMsgVisibility(): MutableLiveData<*>

    fun getErrorMessage(): LiveData<MessageData>

    fun getAddressTagFields(): List<AddressTagField>

    fun clearState()

    /**
     * Receives both strings as one Pair, a different shape from the two separate parameters of
     * updateAddressField.
     */
    fun onFieldsUpdated(pair: Pair<String, String>)

    fun getSnackbarMessage(): MutableLiveData<*>

    fun isLocationConfirmed(): Boolean

    fun setEditMode(z: Boolean)

    /**
     * Builds the search screen's starter config from a single boolean, whereas
     * AddressFormViewModel exposes the same config type without a parameter.
     */
    fun getLocationSearchConfig(z: Boolean): LocationSearchActivityStarterConfig

    fun getSearchTextState(): MutableLiveData<*>

    fun setLoadingVisible(bool: Boolean?)

    fun updateAddressWithFlag(str: String, str2: String, z: Boolean)

    fun getLocationMapFooter(): MutableLiveData<*>

    fun setMapFooter(locationMapFooter: LocationMapFooter)
}
