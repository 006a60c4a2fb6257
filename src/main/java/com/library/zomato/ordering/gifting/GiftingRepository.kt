package com.library.zomato.ordering.gifting

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Loads the gifting page from the app's API; the server's reply arrives through [onResponse] / [onFailure]. */
open class GiftingRepository {
    val pageLiveData = MutableLiveData<Resource<GiftingPageFetchResponse>>()

    /** The server's reply is handed on on the main thread. */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The gifting page endpoint. */
    interface GiftingService {
        @GET("gifting/page")
        fun fetchGiftingPage(@Query("postback_params") postbackParams: String?): Call<GiftingPageFetchResponse>
    }

    /** Asks for the page, sending back the [postbackParams] the last page gave. */
    open fun fetchGiftingPage(postbackParams: String? = null) {
        pageLiveData.value = Resource.loading()
        val call = try {
            CommonsServiceLocator.createService(GiftingService::class.java).fetchGiftingPage(postbackParams)
        } catch (e: IllegalStateException) {
            return onFailure(null)
        }
        call.enqueue(object : Callback<GiftingPageFetchResponse> {
            override fun onResponse(call: Call<GiftingPageFetchResponse>, response: Response<GiftingPageFetchResponse>) {
                handler.post { if (response.isSuccessful) onResponse(response.body()) else onFailure(response.message()) }
            }

            override fun onFailure(call: Call<GiftingPageFetchResponse>, t: Throwable) {
                handler.post { onFailure(null) }
            }
        })
    }

    fun onResponse(response: GiftingPageFetchResponse?) {
        pageLiveData.value = Resource.success(response)
    }

    fun onFailure(message: String?) {
        pageLiveData.value = Resource.error(message)
    }
}
