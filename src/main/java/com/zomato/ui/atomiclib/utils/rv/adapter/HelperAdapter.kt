package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Helpers for lists of recycler rows. */
object HelperAdapter {
    /** Puts [footer] at the end of [items]. */
    @JvmStatic
    fun addFooter(items: MutableList<RecyclerViewItem>, footer: RecyclerViewItem) {
        items.add(footer)
    }

    /** Appends [item] to [adapter]'s rows. */
    @JvmStatic
    fun addItem(adapter: UniversalAdapter, item: UniversalRvData) = adapter.addItem(item)

    /** Appends [items] to [adapter]'s rows. */
    @JvmStatic
    fun addItems(adapter: UniversalAdapter, items: List<UniversalRvData>) {
        adapter.addItems(adapter.itemCount, items)
    }
}
