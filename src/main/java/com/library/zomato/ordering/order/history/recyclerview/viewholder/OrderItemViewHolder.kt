package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData

/** A past order's row; [callback] is what its taps report to. */
class OrderItemViewHolder(itemView: View, val callback: com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter.OrderHistoryCallbackHolder?) : RecyclerView.ViewHolder(itemView) {
    /** A tap on the row opens its order through [callback]. */
    fun bind(data: OrderItemCardData) {
        itemView.setOnClickListener(SnippetClickHandler(6, this, data))
    }
}
