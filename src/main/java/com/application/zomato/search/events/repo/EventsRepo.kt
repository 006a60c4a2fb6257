/*
 * Loads the events list one page at a time. fetchEvents marks the live data as loading with the
 * last page, asks for the page after it, and moves the answer onto the main thread. A page that
 * arrives becomes eventCollectionData and is reported as success; anything else is reported as an
 * error that keeps the last page.
 */
package com.application.zomato.search.events.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.search.events.model.EventCollectionData
import com.zomato.commons.network.Resource

/** Loads the events list page by page through the app's network client. */
class EventsRepo {
    val fetchEventsLiveData = MutableLiveData<Resource<EventCollectionData>>()
    var eventCollectionData: EventCollectionData? = null

    /** The events page's title, once loaded. */
    var title: String? = null
    var fetchCount = 0
        private set

    /** The events list on the app's network client. */
    interface EventsService {
        @retrofit2.http.GET("events")
        fun getEvents(@retrofit2.http.Query("page") page: Int): retrofit2.Call<EventCollectionData>
    }

    /**
     * LiveData.setValue must run on the main thread, so both callbacks post here before touching
     * the live data.
     */
    private val main = android.os.Handler(android.os.Looper.getMainLooper())

    /** Fetches the page after the one loaded last. */
    fun fetchEvents() {
        fetchCount++
        fetchEventsLiveData.value = Resource.loading(eventCollectionData)
        // With no page yet, or no current_page, this gives page 1; a last page numbered 3 gives 4.
        val page = (eventCollectionData?.currentPageNumber ?: 0) + 1
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(EventsService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getEvents(page).enqueue(object : retrofit2.Callback<EventCollectionData> {
                override fun onResponse(call: retrofit2.Call<EventCollectionData>, response: retrofit2.Response<EventCollectionData>) {
                    val body = response.body()
                    // An unsuccessful status or an empty body is reported as an error carrying the
                    // HTTP message.
                    main.post { if (response.isSuccessful && body != null) onEventsLoaded(body) else onEventsFailed(response.message()) }
                }

                override fun onFailure(call: retrofit2.Call<EventCollectionData>, t: Throwable) {
                    main.post { onEventsFailed(t.message) }
                }
            })
    }

    private fun onEventsFailed(message: String?) {
        fetchEventsLiveData.value = Resource.error(message, eventCollectionData)
    }

    /** A page arrived. */
    fun onEventsLoaded(data: EventCollectionData) {
        eventCollectionData = data
        // A page without a title keeps the earlier one.
        data.title?.let { title = it }
        fetchEventsLiveData.value = Resource.success(data)
    }
}
