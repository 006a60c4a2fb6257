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

    fun onMenuLoaded(menu: Any?) {
        menuLiveData.value = Resource.success(menu)
    }
}
