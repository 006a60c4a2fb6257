package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** Loads a restaurant's menu; the server's reply arrives through [onMenuLoaded]. */
open class MenuRepository {
    val menuLiveData = MutableLiveData<Resource<Any>>()

    open fun fetchMenu() {
        menuLiveData.value = Resource.loading()
    }

    fun onMenuLoaded(menu: Any?) {
        menuLiveData.value = Resource.success(menu)
    }
}
