/*
 * Holds the rows of the events list as an ArrayList whose helpers tolerate bad indices: removeItem
 * and updateItem ignore out-of-range ones, and addItem clamps the index into 0..size.
 */
package com.application.zomato.search.events.viewModel

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem

/** The rows of the events list. */
class EventsListState : ArrayList<RecyclerViewItem>() {
    val items: List<RecyclerViewItem>
        get() = this

    val itemCount: Int
        get() = size

    fun removeItem(index: Int) {
        if (index in indices) removeAt(index)
    }

    fun updateItem(index: Int, item: RecyclerViewItem) {
        if (index in indices) set(index, item)
    }

    /**
     * In a three-row list, index 9 appends and -2 inserts first.
     */
    fun addItem(index: Int, item: RecyclerViewItem) = add(index.coerceIn(0, size), item)

    fun replaceItems(list: List<RecyclerViewItem>) {
        clear()
        addAll(list)
    }

    fun appendItems(list: List<RecyclerViewItem>) {
        addAll(list)
    }
}
