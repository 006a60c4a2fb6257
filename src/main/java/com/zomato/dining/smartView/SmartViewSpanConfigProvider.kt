package com.zomato.dining.smartView

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the smart menu's grid the row at each position, from which it takes its span. */
class SmartViewSpanConfigProvider(private val fragment: SmartViewFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.getItem(position)
}
