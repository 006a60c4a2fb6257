package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A rail of previous orders, shown up to a limit (0: all of them). */
class PreviousOrderRailRVData(val items: List<String> = emptyList(), private var maxLimit: Int = 0) : UniversalRvData {
    fun getMaxLimit(): Int = maxLimit

    fun setMaxLimit(limit: Int) {
        maxLimit = limit
    }
}
