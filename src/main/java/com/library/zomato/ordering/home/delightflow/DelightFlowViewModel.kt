package com.library.zomato.ordering.home.delightflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The delight flow page's state: the actions its buttons ask for. */
class DelightFlowViewModel : ViewModel() {
    val actionItemLD = MutableLiveData<ActionItemData>()

    fun handleActionItem(action: ActionItemData?) {
        action?.let { actionItemLD.value = it }
    }
}
