package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.tabbed.data.HomeData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** The home screen's state: the actions its parts ask it to carry out. */
class HomeViewModel : ViewModel() {
    val clickActionLiveData = MutableLiveData<ActionItemData>()

    /** A message to show as a toast over the home. */
    val toastMessageLD = MutableLiveData<String?>()

    /** The home's tabs, as loaded. */
    val tabsLiveData = MutableLiveData<com.zomato.commons.network.Resource<List<com.zomato.android.zcommons.tabbed.data.Tab>>>()

    /** The floating view over the home's tabs. */
    /** The floating view the loaded home carries; [floatingViewLD] forwards it. */
    private val loadedFloatingViewLD = MutableLiveData<com.zomato.android.zcommons.tabbed.data.TabFloatingViewData?>()
    val floatingViewLD = androidx.lifecycle.MediatorLiveData<com.zomato.android.zcommons.tabbed.data.TabFloatingViewData?>().apply {
        addSource(loadedFloatingViewLD, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 13))
    }

    /** Where loading the home stands: its tabs reset and the loader shows while loading, an error shows the overlay. */
    val homeResourceLD = MutableLiveData<com.zomato.commons.network.Resource<com.application.zomato.tabbed.data.HomeData>>()

    /** An event the home reacts to by loading again. */
    val homeEventLD = MutableLiveData<Any?>()

    /** The home page on the app's network client. */
    interface HomeService {
        @GET("home")
        fun getHome(): Call<HomeData>
    }

    /** Loads the home (at start, and as the error overlay's retry) with its floating view and bottom tabs; an error's body may explain it. */
    fun reloadHome() {
        homeResourceLD.value = Resource.loading()
        RetrofitHelper.getService(HomeService::class.java, ZomatoNetworkConfig.CLIENT_NAME).getHome().enqueue(object : Callback<HomeData> {
            override fun onResponse(call: Call<HomeData>, response: Response<HomeData>) {
                val body = response.body()
                body?.floatingView?.let { loadedFloatingViewLD.postValue(it) }
                body?.bottomTabs?.let { tabsLiveData.postValue(Resource.success(it)) }
                homeResourceLD.postValue(if (response.isSuccessful && body != null) Resource.success(body) else
                    Resource.error(response.message(), runCatching { com.zomato.ui.lib.snippets.ServedTypes.gson.fromJson(response.errorBody()?.string(), HomeData::class.java) }.getOrNull()))
            }

            override fun onFailure(call: Call<HomeData>, t: Throwable) {
                homeResourceLD.postValue(Resource.error(t.message))
            }
        })
    }
}
