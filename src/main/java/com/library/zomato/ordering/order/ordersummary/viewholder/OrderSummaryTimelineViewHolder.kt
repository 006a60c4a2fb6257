package com.library.zomato.ordering.order.ordersummary.viewholder

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A timeline row of the order summary: its text and footer with a right icon. */
class OrderSummaryTimelineViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
    val titleView = TextView(itemView.context).also { itemView.addView(it) }
    val footerRightIcon = ImageView(itemView.context).also { itemView.addView(it) }
}
