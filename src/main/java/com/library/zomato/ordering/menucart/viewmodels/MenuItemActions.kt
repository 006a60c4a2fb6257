/*
 * Declares what a menu item list delegates to its handler. It covers adding, removing,
 * decrementing and recounting items, choosing a customisation, opening details and reading one
 * section's items. It also exposes the observable data those actions update, such as selection
 * counts, cart summary, header, toasts and errors.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.menucart.helpers.MenuCartActionHelper
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.commons.common.OneShotEvent
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuItemActions {
    val selectedCountData: LiveData<EDVIndexedData<Pair<Int, Boolean>>>
    val helper: MenuCartActionHelper?
    val cartSummaryData: MutableLiveData<*>?
    val repo: MenuCartRepository?
    val headerLiveData: MutableLiveData<*>
    /**
     * Exposed only as LiveData, so callers can observe toast messages but not post them.
     */
    val toastEvent: LiveData<OneShotEvent<String>>
    val errorData: MutableLiveData<*>


    fun getMenuItemsForSection(sectionIndex: Int): List<UniversalRvData>
    fun onItemAdded(menuItemData: MenuItemData, position: Int)
    fun onItemRemoved(menuItemData: MenuItemData, position: Int)
    /**
     * isRemoval tells a count change apart from an increment.
     */
    fun onItemCountChanged(section: Int, menuItemData: MenuItemData, updatedId: Int, isRemoval: Boolean)
    fun onItemDetailsClicked(menuItemData: MenuItemData)
    fun onItemDecremented(menuItemData: MenuItemData)
    fun onCustomisationSelected(position: Int, variationId: String)
}
