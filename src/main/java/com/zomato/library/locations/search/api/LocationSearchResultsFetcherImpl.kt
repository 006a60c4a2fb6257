package com.zomato.library.locations.search.api

import android.os.Handler
import android.os.Looper
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Fetches location search results for a query. */
class LocationSearchResultsFetcherImpl {

    /** The location search endpoint. */
    interface LocationSearchService {
        @GET("location_search")
        fun search(@Query("q") query: String): Call<SearchResponse>
    }

    /** A found place: its id, whether delivery reaches it, and the location. */
    data class SearchResult(val id: String? = null, val delivers: Boolean = false, val location: ZomatoLocation? = null)

    /** The search answer. */
    data class SearchResponse(val results: List<SearchResult>? = null)

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Searches [query] through the app's API; [onResult] gets one row per place found, or null when the search failed. */
    fun fetch(query: String, onResult: (List<LocationItemData>?) -> Unit) {
        val call = try {
            RetrofitHelper.createService(LocationSearchService::class.java, LocationFetcherImpl.CLIENT_NAME).search(query)
        } catch (e: IllegalStateException) {
            onResult(null)
            return
        }
        call.enqueue(object : Callback<SearchResponse> {
            override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                val rows = response.body()?.takeIf { response.isSuccessful }?.results?.map {
                    LocationItemData(it.location).apply { identifier = it.id; delivers = it.delivers }
                }
                mainHandler.post { onResult(rows) }
            }

            override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                mainHandler.post { onResult(null) }
            }
        })
    }
}
