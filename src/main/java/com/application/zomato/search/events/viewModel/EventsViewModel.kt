package com.application.zomato.search.events.viewModel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.room.s
import com.application.zomato.search.events.repo.EventsRepo
import com.zomato.commons.network.Resource

/** The events list: after each successful load it pages on or closes the list with the disclaimer footer. */
class EventsViewModel(val eventRepo: EventsRepo? = EventsRepo()) : ViewModel() {
    val viewModelState: Any = EventsListState()
    private val handler = Handler(Looper.getMainLooper())

    init {
        eventRepo?.fetchEventsLiveData?.observeForever {
            if (it.status == Resource.Status.SUCCESS) handler.post(s(this, 1))
        }
    }
}
