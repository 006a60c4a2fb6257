package com.zomato.dining.smartView

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The smart menu's API (R.string.api_base_url). */
interface SmartViewFetcher {
    @GET("dining/smart_menu")
    fun fetchPage(@QueryMap query: Map<String, String>): Call<SmartViewResponse>

    companion object {
        fun create(): SmartViewFetcher = Retrofit.Builder()
            .baseUrl(ResourceUtils.getString(R.string.api_base_url))
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(com.zomato.ui.lib.snippets.ServedTypes.gson))
            .build()
            .create(SmartViewFetcher::class.java)
    }
}
