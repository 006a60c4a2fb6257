package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A past order's row; [callback] is what its taps report to. */
class OrderItemViewHolder(itemView: View, val callback: Any?) : RecyclerView.ViewHolder(itemView)
