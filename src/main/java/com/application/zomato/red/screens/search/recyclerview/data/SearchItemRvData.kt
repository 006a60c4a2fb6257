package com.application.zomato.red.screens.search.recyclerview.data

import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.application.zomato.red.data.ActionButton

/** What a membership search result shows. */
data class SearchItemData(
    val heading: String? = null,
    val title: String? = null,
    val subheading: String? = null,
    val subtitle: String? = null,
    val actionButton: ActionButton? = null,
    val timerData: CountDownTimerView.TimerData? = null
)

/** A membership search result row. */
class SearchItemRvData(@JvmField val data: SearchItemData) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
