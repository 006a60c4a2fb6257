/*
 * Keeps the order summary's rows as a list of untyped items and shows each one as a timeline row.
 * setItems replaces the whole list and redraws every row. Every holder is built the same way
 * whatever the viewType. Binding casts the item to TimelineDataType2, so an item of any other type
 * shows an empty title and a hidden icon.
 */
package com.library.zomato.ordering.order.ordersummary

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.MultiClickListener
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryTimelineViewHolder
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2

/** The order summary's rows; a tap on a timeline row's footer icon runs the icon's action through [interaction]. */
class OrderSummaryRvAdapter(val interaction: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any?>()

    fun setItems(list: List<Any?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh = OrderSummaryTimelineViewHolder(LinearLayout(parent.context))
        // The icon's listener is attached once, when the holder is made, and gets the holder
        // itself, so a rebind does not replace it.
        vh.footerRightIcon.setOnClickListener(MultiClickListener(6, this, vh))
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position] as? TimelineDataType2
        (holder as OrderSummaryTimelineViewHolder).titleView.text = data?.title
        // GONE also frees the icon's space when there is no right icon.
        holder.footerRightIcon.visibility = if (data?.footer?.footerContainer?.rightIcon != null) View.VISIBLE else View.GONE
    }
}
