package com.library.zomato.ordering.searchv14.repo

import com.library.zomato.commonskit.CommonsServiceLocator
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.ResponseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** Requests the search blank state from the app's API; the server's answer goes to the callback. */
open class AutoSuggestRepo {

    /** The server's answer is handed on on the main thread. */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The search blank state endpoint. */
    interface BlankStateService {
        @GET("search/blank_state")
        fun fetchBlankState(): Call<SearchBlankStateAPIResponse>
    }

    open fun fetchBlankState(callback: ResponseCallback<SearchBlankStateAPIResponse>) {
        val call = try {
            CommonsServiceLocator.createService(BlankStateService::class.java).fetchBlankState()
        } catch (e: IllegalStateException) {
            return callback.onFailure(e)
        }
        call.enqueue(object : Callback<SearchBlankStateAPIResponse> {
            override fun onResponse(call: Call<SearchBlankStateAPIResponse>, response: Response<SearchBlankStateAPIResponse>) {
                val body = response.body()
                handler.post { if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(null) }
            }

            override fun onFailure(call: Call<SearchBlankStateAPIResponse>, t: Throwable) {
                handler.post { callback.onFailure(t) }
            }
        })
    }
}
