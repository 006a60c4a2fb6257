package com.library.zomato.ordering.dine.welcome.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.loadInto
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The dine-in welcome page's state: the network result ([welcomeResource]), whether it is loading, and the data it brought. */
class DineWelcomeViewModelImpl : ViewModel() {
    val welcomeResource = MutableLiveData<Resource<*>>()
    val loading = MutableLiveData<Boolean>()

    /** The loaded data; null while loading and after an error. */
    @Suppress("UNCHECKED_CAST")
    val welcomeData: LiveData<Any?> = Transformations.map(welcomeResource as LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 3))

    /** The welcome page on the app's API client. */
    interface DineWelcomeService {
        @GET("dine/welcome")
        fun getWelcomePage(@Query("res_id") resId: String?): Call<DineTableStateButton>
    }

    /** Loads the welcome page of the restaurant [resId] through the app's network layer into [welcomeResource]. */
    fun loadWelcome(resId: String?) {
        RetrofitHelper.getService(DineWelcomeService::class.java, ZomatoNetworkConfig.CLIENT_NAME).getWelcomePage(resId).loadInto(welcomeResource)
    }

    companion object {
        /** Shows the loader while [resource] loads; gives its data once it succeeded. */
        @JvmStatic
        fun mapWelcomeResource(viewModel: DineWelcomeViewModelImpl, resource: Resource<*>): Any? {
            viewModel.loading.value = resource.status == Resource.Status.LOADING
            return if (resource.status == Resource.Status.SUCCESS) resource.data else null
        }
    }
}
