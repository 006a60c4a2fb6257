package com.library.zomato.ordering.home

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** The home list's data; [invalidCacheUsedLD] fires when a cached list that is no longer valid was shown. */
class HomeListRepository {
    private val homeDataLiveData = MutableLiveData<Resource<Any?>>()
    val invalidCacheUsedLD = MutableLiveData<Unit>()

    fun getHomeDataLiveData(): MutableLiveData<Resource<Any?>> = homeDataLiveData

    /** The list's rows as loaded (by the page it sits on), or the load's failure. */
    fun onHomeDataLoaded(data: Resource<Any?>) {
        homeDataLiveData.value = data
    }
}
