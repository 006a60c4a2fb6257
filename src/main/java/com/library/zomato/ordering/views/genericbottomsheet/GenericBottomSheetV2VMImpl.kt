package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A generic sheet's state: its data and the actions its taps hand to the host. */
class GenericBottomSheetV2VMImpl(val data: GenericBottomSheetData?) : ViewModel() {
    val actionEvent = MutableLiveData<ActionItemData>()

    fun handleClickAction(action: ActionItemData) {
        actionEvent.value = action
    }
}
