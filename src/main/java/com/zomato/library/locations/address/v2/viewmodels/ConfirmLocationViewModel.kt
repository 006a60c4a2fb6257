package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The confirm-location panel's state: the location picked in it. */
class ConfirmLocationViewModel : ViewModel() {
    val selectedLocationLD = MutableLiveData<Pair<String, String>>()

    fun handleLocationSelection(selection: Pair<String, String>) {
        selectedLocationLD.value = selection
    }
}
