package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper

/** Loads a restaurant's menu from the app's API; the server's reply arrives through [onMenuLoaded]. */
open class MenuRepository {
    val menuLiveData = MutableLiveData<Resource<Any>>()
    /** The restaurant, and the key its saved cart is kept under. */
    var resId: Int = 0
    var cartIdentifier: com.library.zomato.ordering.db.SavedCartIdentifier? = null

    /** The answers are handed over on the main thread. */
    private val main = android.os.Handler(android.os.Looper.getMainLooper())

    /** The menu endpoint of the app's API. */
    interface MenuService {
        @retrofit2.http.GET("menu")
        fun fetchMenu(@retrofit2.http.Query("res_id") resId: Int): retrofit2.Call<com.library.zomato.ordering.data.ZMenuInfo>
    }

    /** Asks the app's API for the menu: LOADING, then the menu (SUCCESS) or ERROR with the failure's message. */
    open fun fetchMenu() {
        menuLiveData.value = Resource.loading()
        RetrofitHelper.getService(MenuService::class.java, "Zomato").fetchMenu(resId).enqueue(object : retrofit2.Callback<com.library.zomato.ordering.data.ZMenuInfo> {
            override fun onResponse(call: retrofit2.Call<com.library.zomato.ordering.data.ZMenuInfo>, response: retrofit2.Response<com.library.zomato.ordering.data.ZMenuInfo>) {
                val body = response.body()
                main.post { if (response.isSuccessful && body != null) onMenuLoaded(body) else menuLiveData.value = Resource.error("HTTP " + response.code()) }
            }

            override fun onFailure(call: retrofit2.Call<com.library.zomato.ordering.data.ZMenuInfo>, t: Throwable) {
                main.post { menuLiveData.value = Resource.error(t.message) }
            }
        })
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
