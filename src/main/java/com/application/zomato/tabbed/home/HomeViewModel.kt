package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The home screen's state: the actions its parts ask it to carry out. */
class HomeViewModel : ViewModel() {
    val clickActionLiveData = MutableLiveData<ActionItemData>()

    /** The floating view over the home's tabs. */
    val floatingViewLD = MutableLiveData<com.zomato.android.zcommons.tabbed.data.TabFloatingViewData?>()
}
