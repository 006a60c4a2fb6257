package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A recycler adapter over a list of rows ([items]); its companion holds helpers for lists of rows. */
abstract class HelperAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    abstract val items: MutableList<UniversalRvData>

    companion object {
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
}
