package com.zomato.ui.atomiclib.utils.rv.helper

/** An item whose grid span comes from the server's span config; the whole row without one. */
interface SpanLayoutConfigData {
    val spanLayoutConfig: SpanLayoutConfig?

    fun getItemSpan(totalSpanCount: Int): Int = spanLayoutConfig?.spanCount ?: totalSpanCount
}
