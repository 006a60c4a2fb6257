/*
 * Declares what an address form screen's view model offers: observable progress, load state,
 * recording status, list rows, buttons and subtitle, plus commands that edit form values, select
 * tags, drive voice recording and transcripts, retry and submit. The screen observes the LiveData
 * getters and pushes user input through the setters and action methods. The save, dismiss,
 * visibility, message and loading flags are star-projected MutableLiveData, so a caller can
 * observe them but cannot set a value without casting.
 */
package com.zomato.library.locations.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.HashMap

interface AddressFormViewModel {
    fun getProgress(): LiveData<Int>

    fun updateTag(addressTag: AddressTag, str: String)

    /**
     * Accepts a nullable map with nullable keys and values, a looser shape than the non-null map
     * that getFormData returns.
     */
    fun setFormValues(formMap: HashMap<String?, Any?>?, shouldAttemptReverseGeocoding: Boolean)

    fun setRecordingEnabled(isEnabled: Boolean)

    fun clearAll()

    fun isValid(): Boolean

    fun getRecordingStatus(): LiveData<Int>

    fun getVoiceEvent(): SingleLiveEvent<*>

    fun getRecordedFilePath(): String?

    fun setLoading(bool: Boolean)

    fun setVoiceInput(text: String, isFinal: Boolean)

    fun setTranscript(text: String)

    fun setAutoSave(shouldAutoSave: Boolean)

    fun getFormData(): HashMap<String, Any>

    fun getRvItem(): LiveData<UniversalRvData>

    fun getTagIndex(identifier: String): Int

    fun getCheckStates(): List<MutableLiveData<Boolean>>

    fun getSaveFlag(): MutableLiveData<*>

    fun finishVoiceInput()

    fun retryLoad()

    fun submit()

    fun getDismissFlag(): MutableLiveData<*>

    fun getButtonLiveData(): LiveData<ButtonData>

    fun getStarterConfig(): LocationSearchActivityStarterConfig

    fun getLoadState(): LiveData<LoadState>

    fun getAddressResult(): AddressResultModel?

    fun getRecordedFileLD(): LiveData<String>

    fun getRecordingTime(): LiveData<String>

    fun updateQuery(identifier: String, value: String)

    fun getSubtitle(): LiveData<String>

    fun setTagSelection(tag: AddressTag, isSelected: Boolean)

    fun getVisibilityFlag(): MutableLiveData<*>

    fun getListItems(): LiveData<List<UniversalRvData>>

    fun resetRecorder()

    fun setCurrentLocation(location: Location)

    fun startRecording()

    fun stopRecording()

    fun isRecording(): Boolean

    fun getMessageFlag(): MutableLiveData<*>

    /**
     * Takes the two address lines together with the same reverse-geocoding flag that setFormValues
     * receives.
     */
    fun updateAddressWithFlag(addressLine1: String, addressLine2: String, shouldAttemptReverseGeocoding: Boolean)

    fun getStarterConfigLiveData(): LiveData<LocationSearchActivityStarterConfig>

    fun getLoadingFlag(): MutableLiveData<*>
}
