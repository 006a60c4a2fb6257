package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CartResHeader
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.commons.common.LiveDataEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart screen's state: its restaurant header, the header's toggle, applied filters and actions to carry out. */
class CartFragmentViewModel : ViewModel() {
    val cartResHeader = MutableLiveData<CartResHeader>()
    val toggleButtonData = MutableLiveData<BottomStickySnippetData.FilterRadioSnippetData?>()
    val clickActionEvent = MutableLiveData<LiveDataEvent<ActionItemData>>()
    /** The filter applied per parent id. */
    val appliedFilters = MutableLiveData<Map<String?, BottomStickySnippetData.FilterRadioSnippetData>>(emptyMap())
    /** Asks the cart to load again with the applied filters. */
    val refreshEvent = MutableLiveData<LiveDataEvent<Unit>>()

    fun handleClickAction(action: ActionItemData?, extra: Any?) {
        action?.let { clickActionEvent.postValue(LiveDataEvent(it)) }
    }

    /** Applies [data] in place of its parent's earlier filter; [refresh] reloads the cart with it. */
    fun applyFilter(data: BottomStickySnippetData.FilterRadioSnippetData, refresh: Boolean) {
        appliedFilters.value = appliedFilters.value.orEmpty() + (data.getParentId() to data)
        if (refresh) refreshEvent.postValue(LiveDataEvent(Unit))
    }
}
