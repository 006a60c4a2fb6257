/*
 * Binds a section header's title and a click listener that gets the header data. onHeaderClicked
 * flips the data's expanded flag and then reports the header to [Interaction].
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData

/** A section header; a tap expands or collapses its section and tells the [Interaction]. */
class ExpandableHeaderViewHolder(itemView: TextView, private val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onExpandableHeaderToggled(data: BaseExpandableHeaderData)
    }

    fun bind(data: BaseExpandableHeaderData?) {
        (itemView as TextView).text = data?.title
        itemView.setOnClickListener(DispatchingClickListener(6, this, data))
    }

    fun onHeaderClicked(data: BaseExpandableHeaderData?) {
        // A header bound with null data ignores taps. Nothing is flipped and nothing is reported.
        data ?: return
        // The flag changes on the shared data before the callback runs, so the listener reads the
        // new state. For example, false becomes true and then onExpandableHeaderToggled runs.
        data.isExpanded = !data.isExpanded
        interaction?.onExpandableHeaderToggled(data)
    }
}
