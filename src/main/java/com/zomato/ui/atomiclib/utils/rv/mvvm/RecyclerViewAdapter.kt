/*
 * An adapter over a mutable items list: getItemViewType takes each item's own type,
 * onCreateViewHolder passes that type to the subclass's createViewHolder, and onBindViewHolder
 * binds items[position]. Code that edits items must notify the adapter itself.
 */
package com.zomato.ui.atomiclib.utils.rv.mvvm

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.atomiclib.utils.rv.MvvmHolder

/** An adapter over [items]: each item's type picks the holder [createViewHolder] builds, which binds the item. */
abstract class RecyclerViewAdapter<T : RecyclerViewItem> : RecyclerView.Adapter<MvvmHolder<*, *>>() {
    val items: MutableList<T> = ArrayList()

    abstract fun createViewHolder(parent: RecyclerView, viewType: Int): MvvmHolder<*, *>

    /**
     * The cast throws a ClassCastException if the parent is not a RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MvvmHolder<*, *> = createViewHolder(parent as RecyclerView, viewType)

    /**
     * The unchecked cast relies on the holder made for an item's type accepting that item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: MvvmHolder<*, *>, position: Int) = (holder as MvvmHolder<Any?, *>).bind(items[position])

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()
}
