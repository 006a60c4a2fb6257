/*
 * Holds the snippet rows in one list that setData replaces; each created row is a plain empty
 * view, and binding leaves it as it is.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list adapter of the app's snippet lists. */
open class UniversalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<UniversalRvData> = ArrayList()

    /**
     * Returns null rather than throwing for a position outside the rows.
     */
    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    fun itemsCount(): Int = items.size

    /**
     * Clears and refills the same list object, then redraws every row.
     */
    fun setData(list: List<UniversalRvData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
