/*
 * Declares what a combo selection handler exposes: observable combo state, the selected flag,
 * optional helper and details, and operations to add an item or clear the selection.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData

import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.menucart.helpers.MenuCartActionHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

interface ComboActions {
    /**
     * Star-projected, so callers can observe it but cannot set values through this type.
     */
    val comboSummaryData: MediatorLiveData<*>
    val isComboSelected: Boolean
    val helper: MenuCartActionHelper?
    val comboDetails: ComboDetails?
    val comboLiveData: MediatorLiveData<*>


    fun onItemAdded(menuItemData: MenuItemData, position: Int)
    fun clearComboSelection()
}
