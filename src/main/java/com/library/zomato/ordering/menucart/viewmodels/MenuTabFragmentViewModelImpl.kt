package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The state of one menu tab: its rows. */
class MenuTabFragmentViewModelImpl : androidx.lifecycle.ViewModel() {
    val rvData = MutableLiveData<List<UniversalRvData>>()

    /** Asks the tab to show loaders under its filter row while the menu loads again. */
    val refreshShimmerLD = MutableLiveData<Unit>()
}
