package com.zomato.dining.resPageV2

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.ResponseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** Fetches restaurant pages from the app's API (R.string.api_base_url); results arrive on the main thread. */
class ResPageV2Fetcher {

    interface Service {
        @GET("dining/res_page_v2")
        fun fetchPage(@QueryMap query: Map<String, String>): Call<ResPageV2Response>
    }

    private val service: Service by lazy {
        Retrofit.Builder()
            .baseUrl(ResourceUtils.getString(R.string.api_base_url))
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(com.zomato.ui.lib.snippets.ServedTypes.gson))
            .build()
            .create(Service::class.java)
    }

    fun fetchPage(query: Map<String, String>, callback: ResponseCallback<ResPageV2Response>) {
        service.fetchPage(query).enqueue(object : Callback<ResPageV2Response> {
            override fun onResponse(call: Call<ResPageV2Response>, response: Response<ResPageV2Response>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("HTTP " + response.code()))
            }

            override fun onFailure(call: Call<ResPageV2Response>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
