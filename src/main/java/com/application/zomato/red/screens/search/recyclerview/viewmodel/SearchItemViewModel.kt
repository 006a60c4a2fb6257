package com.application.zomato.red.screens.search.recyclerview.viewmodel

import androidx.databinding.BaseObservable
import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.application.zomato.red.screens.search.recyclerview.data.SearchItemRvData

/** A search result row's view model: its binding shows [item]. */
class SearchItemViewModel(@JvmField var item: SearchItemRvData) : BaseObservable() {

    fun getTimerData(): CountDownTimerView.TimerData? = item.data.timerData

    /** Shows another result in the row. */
    fun setItem(item: SearchItemRvData) {
        this.item = item
        notifyChange()
    }
}
