package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The state of one menu tab: its rows. */
class MenuTabFragmentViewModelImpl : androidx.lifecycle.ViewModel() {
    val rvData = MutableLiveData<List<UniversalRvData>>()

    /** Asks the tab to show loaders under its filter row while the menu loads again. */
    val refreshShimmerLD = MutableLiveData<Unit>()

    /** The menu's page colours, once the menu has them. */
    val menuColorConfigLD = MutableLiveData<com.library.zomato.ordering.data.MenuColorConfig>()

    /** The menu as it loads (a Resource of ZMenuInfo). */
    val menuInfoLD = MutableLiveData<com.zomato.commons.network.Resource<*>>()

    /** Items that block ordering, shown before the menu. */
    var blockerItems: List<Any>? = null
        private set

    /** Whether the tab's menu has loaded. */
    var isMenuLoaded = false
        private set

    fun setBlockerItems(items: List<Any>?) {
        blockerItems = items
    }

    fun onMenuLoaded(context: android.content.Context) {
        isMenuLoaded = true
    }
}
