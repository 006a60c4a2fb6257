package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem

/** Helpers for lists of recycler rows. */
object HelperAdapter {
    /** Puts [footer] at the end of [items]. */
    @JvmStatic
    fun addFooter(items: MutableList<RecyclerViewItem>, footer: RecyclerViewItem) {
        items.add(footer)
    }
}
