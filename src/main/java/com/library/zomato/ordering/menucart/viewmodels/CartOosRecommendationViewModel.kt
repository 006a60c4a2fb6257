package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.repo.CartOosRecommendationRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The out-of-stock recommendation sheet's state: its repositories and the action a button asks for. */
class CartOosRecommendationViewModel(val repository: CartOosRecommendationRepo) : ViewModel() {
    val clickActionEvent = MutableLiveData<ActionItemData>()

    /** Says which rows an item update is for. */
    var menuRvDataCurator: MenuRvDataCurator? = MenuRvDataCurator()

    /** An item update (a MenuItemPayload) for the sheet's rows. */
    val itemUpdateEvent = MutableLiveData<Any?>()

    /** The cart's out-of-stock items and the default header. */
    var oosData = com.library.zomato.ordering.data.CartOosData()
    val headerLiveData = MutableLiveData<com.zomato.ui.atomiclib.data.text.TextData?>()
    /** The loading/error overlay's state; null once the items are in. */
    val overlayLiveData = MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData?>()
    /** True once the similar items arrived. */
    val recommendationsLoaded = MutableLiveData<Boolean>()

    fun onRecommendationsLoaded() {
        recommendationsLoaded.value = true
    }

    /** The sheet's tabs: one per out-of-stock item the server offered items for. */
    @Suppress("UNCHECKED_CAST")
    val similarItemTabs: androidx.lifecycle.LiveData<Any?> = androidx.lifecycle.Transformations.map(
        repository.similarItemsLiveData as androidx.lifecycle.LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 4)
    )
}

/** Matches item updates to the menu's rows. */
class MenuRvDataCurator {
    /** Whether [payload] (a MenuItemPayload) is for [item]: the same item id. */
    fun shouldUpdateItem(item: com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, payload: Any): Boolean {
        val id = (payload as? com.library.zomato.ordering.menucart.rv.data.MenuItemPayload)?.id ?: return false
        return (item as? com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable)?.id == id
    }
}
