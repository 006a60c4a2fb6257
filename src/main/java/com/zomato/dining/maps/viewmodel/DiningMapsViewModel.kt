package com.zomato.dining.maps.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The dining map's view model: each request for the restaurants in view, true for the first load. */
class DiningMapsViewModel : ViewModel() {
    val fetchRequestLiveData = MutableLiveData<Boolean>()

    /** Asks for the restaurants around the map's camera. */
    fun fetchData(isInitialLoad: Boolean = false) {
        fetchRequestLiveData.value = isInitialLoad
    }
}
