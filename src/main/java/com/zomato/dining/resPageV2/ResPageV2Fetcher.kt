/*
 * Creates the restaurant-page service from the shared service locator on each call and maps
 * Retrofit's two callbacks onto the app's ResponseCallback, so callers see only a parsed page or a
 * Throwable.
 */
package com.zomato.dining.resPageV2

import com.application.zomato.app.enqueueOnMain
import com.zomato.commons.network.ResponseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** Fetches restaurant pages from the app's API client; results arrive on the main thread. */
class ResPageV2Fetcher {

    interface Service {
        @GET("dining/res_page_v2")
        fun fetchPage(@QueryMap query: Map<String, String>): Call<ResPageV2Response>
    }

    fun fetchPage(query: Map<String, String>, callback: ResponseCallback<ResPageV2Response>) {
        com.library.zomato.commonskit.CommonsServiceLocator.createService(Service::class.java).fetchPage(query).enqueueOnMain(object : Callback<ResPageV2Response> {
            override fun onResponse(call: Call<ResPageV2Response>, response: Response<ResPageV2Response>) {
                val body = response.body()
                // Only a successful status with a parsed body counts as success; a 204 with no
                // body, or a 404, reaches onFailure as an IllegalStateException whose message is
                // e.g. "HTTP 404".
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("HTTP " + response.code()))
            }

            // Network and parsing errors pass their Throwable through unchanged, so callers can
            // tell them from the HTTP case by type.
            override fun onFailure(call: Call<ResPageV2Response>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
