package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The out-of-stock recommendation sheet's state: its repositories and the action a button asks for. */
class CartOosRecommendationViewModel(val repo: CartOosRecommendationRepo) : ViewModel() {
    val clickActionEvent = MutableLiveData<ActionItemData>()

    /** Says which rows an item update is for. */
    var menuRvDataCurator: MenuRvDataCurator? = MenuRvDataCurator()

    /** An item update (a MenuItemPayload) for the sheet's rows. */
    val itemUpdateEvent = MutableLiveData<Any?>()
}

/** Matches item updates to the menu's rows. */
class MenuRvDataCurator {
    /** Whether [payload] (a MenuItemPayload) is for [item]: the same item id. */
    fun shouldUpdateItem(item: com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, payload: Any): Boolean {
        val id = (payload as? com.library.zomato.ordering.menucart.rv.data.MenuItemPayload)?.id ?: return false
        return (item as? com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable)?.id == id
    }
}
