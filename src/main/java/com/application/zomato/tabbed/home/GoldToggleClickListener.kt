package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.android.zcommons.search.goldtoggle.ToggleData

/** A tap on the home's gold toggle switches the gold state. */
class GoldToggleClickListener(val toggleData: ToggleData, val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val state = activity.getGoldToggleStateLiveData()
        state.value = !(state.value ?: false)
    }
}
