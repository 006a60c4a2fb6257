package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The menu's grid finds its rows in the menu's adapter. */
class MenuSpanLayoutConfigProvider(val fragment: MenuFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.menuAdapter?.getItem(position)
}
