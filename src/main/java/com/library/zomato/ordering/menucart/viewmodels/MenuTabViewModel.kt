/*
 * Defines what a menu tab needs from its host view model: the menu helper, loading and cart state,
 * checkout status, tracking, tab selection, search filters and menu refresh, plus live streams for
 * quantity limits, refreshes, item updates, pills, toasts and filters. It also handles pill and
 * filter interactions.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.menucart.helpers.MenuHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Interaction
import com.zomato.android.zcommons.filters.pills.view.PillView

interface MenuTabViewModel : PillView.PillViewInteraction, FilterV14Interaction {
    val menuHelper: MenuHelper
    val maxQuantityLiveData: LiveData<MenuItemMaxQuantityAllowedPayload>

    fun setLoading(isLoading: Boolean)

    fun isMenuLoading(): Boolean

    fun hasCartItems(): Boolean

    fun trackEvent(event: String)

    fun isCheckoutEnabled(): Boolean

    fun setSearchFilter(key: String, value: String)

    val tabFragmentViewModel: MenuTabFragmentViewModelImpl
    /**
     * These streams use star projection, so observers must cast their values themselves.
     */
    val pendingRefreshLiveData: MutableLiveData<*>
    val updateItemEvent: LiveData<Any>
    val pillsLiveData: MutableLiveData<*>
    val toastLiveData: MutableLiveData<Boolean>
    val filterLiveData: MutableLiveData<*>

    fun refreshMenu()

    val currentTabPosition: Int

    fun selectTab(position: Int, location: String)

    fun onAddressSelected(itemId: String)
}
