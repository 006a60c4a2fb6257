package com.zomato.dining.smartView

import com.zomato.commons.network.ResponseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The smart menu's repo (under the name the fragment builds it by): fetches the page through [fetcher]; results on the main thread. */
class SectionHeaderViewHolder(val initModel: SmartPageInitModel?, private val fetcher: SmartViewFetcher) : SmartViewRepo {
    override fun fetchPageData(query: Map<String, String>?, callback: ResponseCallback<SmartViewResponse>) {
        fetcher.fetchPage(query.orEmpty()).enqueue(object : Callback<SmartViewResponse> {
            override fun onResponse(call: Call<SmartViewResponse>, response: Response<SmartViewResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("HTTP " + response.code()))
            }

            override fun onFailure(call: Call<SmartViewResponse>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}
