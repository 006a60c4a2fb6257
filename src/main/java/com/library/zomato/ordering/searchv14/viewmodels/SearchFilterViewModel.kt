package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.FilterObject

/** The search page's filter pills: a toggle pill flips, any other opens the filter sheet of its modal key. */
class SearchFilterViewModel : ViewModel() {
    /** The modal key of the filter sheet to open. */
    val openFilterSheetLD = MutableLiveData<String?>()

    fun onFilterPillClicked(modalKey: String?, state: FilterObject.FilterButtonState?) {
        if (state?.isToggleButton == true) {
            state.isApplied = state.isApplied != true
        } else {
            openFilterSheetLD.value = modalKey
        }
    }
}
