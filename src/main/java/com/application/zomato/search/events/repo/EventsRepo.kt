package com.application.zomato.search.events.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** Loads the events list page by page (no events server is reachable here: a fetch stays loading until a result is posted). */
class EventsRepo {
    /** A loaded page: its number and its events. */
    class EventCollectionData(val currentPageNumber: Int? = null, val events: List<Any>? = null)

    val fetchEventsLiveData = MutableLiveData<Resource<EventCollectionData>>()
    var eventCollectionData: EventCollectionData? = null

    /** The events page's title, once loaded. */
    var title: String? = null
    var fetchCount = 0
        private set

    fun fetchEvents() {
        fetchCount++
        fetchEventsLiveData.value = Resource.loading(eventCollectionData)
    }

    /** A page arrived. */
    fun onEventsLoaded(data: EventCollectionData) {
        eventCollectionData = data
        fetchEventsLiveData.value = Resource.success(data)
    }
}
