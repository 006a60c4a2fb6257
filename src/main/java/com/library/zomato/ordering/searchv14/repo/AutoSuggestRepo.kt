package com.library.zomato.ordering.searchv14.repo

import com.library.zomato.commonskit.CommonsServiceLocator
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.ResponseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Requests the search blank state and the suggestions for typed text from the app's API; the server's answer goes to the callback. */
open class AutoSuggestRepo {

    /** The server's answer is handed on on the main thread. */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The search blank state endpoint. */
    interface BlankStateService {
        @GET("search/blank_state")
        fun fetchBlankState(): Call<SearchBlankStateAPIResponse>

        /** The suggestions for [query]. */
        @GET("search/auto_suggest")
        fun fetchSuggestions(@Query("q") query: String): Call<AutoSuggestAPIResponse>
    }

    open fun fetchBlankState(callback: ResponseCallback<SearchBlankStateAPIResponse>) = enqueue(callback) { it.fetchBlankState() }

    open fun fetchSuggestions(query: String, callback: ResponseCallback<AutoSuggestAPIResponse>) = enqueue(callback) { it.fetchSuggestions(query) }

    private fun <T> enqueue(callback: ResponseCallback<T>, request: (BlankStateService) -> Call<T>) {
        val call = try {
            request(CommonsServiceLocator.createService(BlankStateService::class.java))
        } catch (e: IllegalStateException) {
            return callback.onFailure(e)
        }
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                handler.post { if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(null) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                handler.post { callback.onFailure(t) }
            }
        })
    }
}
