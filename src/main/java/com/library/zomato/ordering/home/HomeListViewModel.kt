package com.library.zomato.ordering.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The home list's state; a pull to refresh asks for the list again. */
class HomeListViewModel : ViewModel() {

    val reloadRequests = MutableLiveData<Unit>()

    fun onPullToRefresh() {
        reloadRequests.value = Unit
    }
}
