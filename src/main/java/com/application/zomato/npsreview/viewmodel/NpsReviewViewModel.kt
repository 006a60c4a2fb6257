package com.application.zomato.npsreview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.faq.views.DispatchingClickListener

/** The NPS review page; its retry listener reloads the page when there is a network. */
class NpsReviewViewModel : ViewModel() {

    /** How many times the page has been requested. */
    val loadRequests = MutableLiveData(0)

    val retryClickListener = DispatchingClickListener(this, 3)

    fun loadData() {
        loadRequests.value = (loadRequests.value ?: 0) + 1
    }
}
