package com.library.zomato.ordering.dine.tableReview.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.library.zomato.ordering.utils.DineEvent
import com.zomato.commons.events.EventBus

/** The table review page's state; a dine payment made elsewhere loads the page again. */
class DineTableReviewViewModelImpl : ViewModel() {

    /** Each request to load the table's review again. */
    val reloadLD = MutableLiveData<Unit>()

    /** Run when a dine payment succeeded: the table's orders have changed, so they load again. */
    val onPaymentSuccess: () -> Unit = { reloadLD.value = Unit }

    private val dineEventObserver = ObserverDispatcher(this, 14)

    init {
        EventBus.register(DineEvent, dineEventObserver)
    }

    override fun onCleared() {
        EventBus.unregister(DineEvent, dineEventObserver)
        super.onCleared()
    }
}
