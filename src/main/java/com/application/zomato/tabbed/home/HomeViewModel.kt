package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The home screen's state: the actions its parts ask it to carry out. */
class HomeViewModel : ViewModel() {
    val clickActionLiveData = MutableLiveData<ActionItemData>()

    /** A message to show as a toast over the home. */
    val toastMessageLD = MutableLiveData<String?>()

    /** The home's tabs, as loaded. */
    val tabsLiveData = MutableLiveData<com.zomato.commons.network.Resource<List<com.zomato.android.zcommons.tabbed.data.Tab>>>()

    /** The floating view over the home's tabs. */
    val floatingViewLD = MutableLiveData<com.zomato.android.zcommons.tabbed.data.TabFloatingViewData?>()

    /** Where loading the home stands: its tabs reset and the loader shows while loading, an error shows the overlay. */
    val homeResourceLD = MutableLiveData<com.zomato.commons.network.Resource<com.application.zomato.tabbed.data.HomeData>>()

    /** An event the home reacts to by loading again. */
    val homeEventLD = MutableLiveData<Any?>()

    /** Loads the home again (the error overlay's retry). */
    fun reloadHome() {
        homeResourceLD.value = com.zomato.commons.network.Resource.loading()
    }
}
