/*
 * Rebuilds a LinearLayout rail from scratch on each bind. It adds one TextView per order string,
 * up to getMaxLimit, then a "+N" overflow view whose click goes to a DispatchingClickListener
 * built with a fixed number, the data and this holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.application.zomato.tabbed.fragment.DispatchingClickListener

/** The previous-orders rail: its orders up to the limit, and a "show all" row while some are left out. */
class PreviousOrderRailViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

    fun bindData(data: PreviousOrderRailRVData) {
        val rail = itemView as LinearLayout
        // Clearing first keeps a recycled rail from stacking the views of its earlier bind.
        rail.removeAllViews()
        val limit = data.getMaxLimit()
        // A limit of zero or below shows every item. For example, 5 items with limit 3 show three
        // items and a "+2" view.
        val shown = if (limit > 0) data.items.take(limit) else data.items
        shown.forEach { rail.addView(TextView(rail.context).apply { text = it }) }
        if (shown.size < data.items.size) {
            rail.addView(TextView(rail.context).apply {
                text = "+${data.items.size - shown.size}"
                setOnClickListener(DispatchingClickListener(7, data, this@PreviousOrderRailViewHolder))
            })
        }
    }
}
