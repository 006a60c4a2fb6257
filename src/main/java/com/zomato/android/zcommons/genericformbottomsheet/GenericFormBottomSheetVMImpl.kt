package com.zomato.android.zcommons.genericformbottomsheet

import androidx.camera.core.u
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

/** The generic form bottom sheet's view model: the form shown now. */
class GenericFormBottomSheetVMImpl : ViewModel() {

    /** The form shown now. */
    var getBottomSheetData: GenericFormBottomSheetData? = null
        private set
    val bottomSheetContentLiveData = MutableLiveData<GenericFormBottomSheetData?>()

    /** True while the form is being loaded or submitted; rows are not rebound meanwhile. */
    val loadingLiveData = MutableLiveData(false)

    fun isLoading(): Boolean = loadingLiveData.value == true

    /** A horizontal choice can't change while the form loads. */
    fun isSelectionLocked(): Boolean = isLoading()

    /** The sheet header's back click: goes back to the form this one was opened from. */
    val headerBackClickListener: ViewClickListener = u(this, 2)

    /** Shows [data]'s items again in the form shown now, without loading it. */
    fun refreshBottomSheetItems(data: GenericFormBottomSheetData?) {
        bottomSheetContentLiveData.value = data
    }

    fun loadBottomSheetContent(data: GenericFormBottomSheetData?) {
        getBottomSheetData = data
        bottomSheetContentLiveData.value = data
    }

    companion object {
        /** Shows the parent form again, when the form shown now has one. */
        @JvmStatic
        fun handleClick(viewModel: GenericFormBottomSheetVMImpl) {
            viewModel.getBottomSheetData?.parentData?.let { viewModel.loadBottomSheetContent(it) }
        }
    }
}
