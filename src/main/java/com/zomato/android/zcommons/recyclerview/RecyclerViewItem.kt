package com.zomato.android.zcommons.recyclerview

/** A row of a recycler view; its type picks the view holder. */
interface RecyclerViewItem {
    fun getType(): Int
}
