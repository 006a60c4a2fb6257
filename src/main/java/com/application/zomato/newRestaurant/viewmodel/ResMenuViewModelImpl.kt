package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.app.ZomatoNetworkConfig
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.data.action.BlockerItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The restaurant menu page's state: the network result ([menuResource]), whether it is loading, and the data it brought. */
class ResMenuViewModelImpl : ViewModel() {
    val menuResource = MutableLiveData<Resource<*>>()
    val loading = MutableLiveData<Boolean>()

    /** The loaded data; null while loading and after an error. */
    @Suppress("UNCHECKED_CAST")
    val menuData: LiveData<Any?> = Transformations.map(menuResource as LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 1))

    /** The menu page as the server sends it: the blockers to show over it. */
    class ResMenuPageData(@SerializedName("blockers") val blockers: List<BlockerItemData>? = null)

    /** The menu page on the app's network client. */
    interface ResMenuService {
        @GET("menu")
        fun getMenu(@Query("res_id") resId: Int?): Call<ResMenuPageData>
    }

    /** Loads [resId]'s menu page. */
    fun loadMenu(resId: Int?) {
        menuResource.value = Resource.loading<ResMenuPageData>()
        RetrofitHelper.getService(ResMenuService::class.java, ZomatoNetworkConfig.CLIENT_NAME).getMenu(resId).enqueue(object : Callback<ResMenuPageData> {
            override fun onResponse(call: Call<ResMenuPageData>, response: Response<ResMenuPageData>) {
                val body = response.body()
                menuResource.postValue(if (response.isSuccessful && body != null) Resource.success(body) else Resource.error<ResMenuPageData>(response.message()))
            }

            override fun onFailure(call: Call<ResMenuPageData>, t: Throwable) {
                menuResource.postValue(Resource.error<ResMenuPageData>(t.message))
            }
        })
    }

    companion object {
        /** Shows the loader while [resource] loads; gives its data once it succeeded. */
        @JvmStatic
        fun mapMenuResource(viewModel: ResMenuViewModelImpl, resource: Resource<*>): Any? {
            viewModel.loading.value = resource.status == Resource.Status.LOADING
            return if (resource.status == Resource.Status.SUCCESS) resource.data else null
        }
    }
}
