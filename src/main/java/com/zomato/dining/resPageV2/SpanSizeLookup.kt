package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the page's grid the row at each position, from which it takes its span. */
class SpanSizeLookup(private val fragment: ResPageV2Fragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.getAdapter().getItem(position)
}
