package com.daldelia.quickdelivery.ui.screens.feed.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The quick-delivery feed's view model: each request for the feed, true when it refreshes the one shown. */
class FeedViewModel : ViewModel() {
    val feedRequestLiveData = MutableLiveData<Boolean>()

    /** The feed's rows, each time they change. */
    val universalListUpdateEvent = MutableLiveData<List<UniversalRvData>>()

    /** Asks for the feed again, replacing the one shown. */
    fun fetchRefreshData() {
        feedRequestLiveData.value = true
    }
}
