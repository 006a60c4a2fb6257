package com.zomato.ui.atomiclib.utils.rv.helper

/** An item that tells how many grid columns it takes; by default the whole row. */
interface SpanLayoutData {
    fun getItemSpan(totalSpanCount: Int): Int = totalSpanCount
}
