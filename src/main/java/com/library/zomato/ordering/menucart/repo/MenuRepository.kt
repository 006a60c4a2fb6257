package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** Loads a restaurant's menu; the server's reply arrives through [onMenuLoaded]. */
open class MenuRepository {
    val menuLiveData = MutableLiveData<Resource<Any>>()
    /** The restaurant, and the key its saved cart is kept under. */
    var resId: Int = 0
    var cartIdentifier: com.library.zomato.ordering.db.SavedCartIdentifier? = null

    open fun fetchMenu() {
        menuLiveData.value = Resource.loading()
    }

    /** The menu as last loaded, with its set-up, and the tabs it gives the page. */
    var menuInfo: com.library.zomato.ordering.data.ZMenuInfo? = null
        private set
    val menuConfig: com.library.zomato.ordering.data.MenuConfig?
        get() = menuInfo?.menuConfig
    val tabsLayoutLiveData = MutableLiveData<com.library.zomato.ordering.data.MenuTabsLayoutData>()

    fun onMenuLoaded(menu: Any?) {
        (menu as? com.library.zomato.ordering.data.ZMenuInfo)?.let {
            menuInfo = it
            tabsLayoutLiveData.value = com.library.zomato.ordering.data.MenuTabsLayoutData(it)
        }
        menuLiveData.value = Resource.success(menu)
    }
}
