package com.library.zomato.ordering.order.history.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData

/** The order history list. */
abstract class OrderHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var orderItemListener: OrderItemListener? = null

    abstract fun getItems(): List<Any>

    interface OrderItemListener {
        fun onOrderItemClicked(data: OrderItemCardData)
    }

    /** Ties a row to the adapter that shows it. */
    class OrderHistoryCallbackHolder(val adapter: OrderHistoryAdapter, val holder: RecyclerView.ViewHolder) {
        /** Action [ACTION_CLICK] on the row at [position] opens that order. */
        /** A tap on the row at [position] (of tab [tabId]) opens that order. */
        fun onItemClicked(tabId: String?, position: Int) = onItemAction(position, ACTION_CLICK)

        fun onItemAction(position: Int, action: Int) {
            if (action != ACTION_CLICK) return
            val item = adapter.getItems().getOrNull(position) as? OrderItemCardData ?: return
            adapter.orderItemListener?.onOrderItemClicked(item)
        }

        companion object {
            const val ACTION_CLICK = 0
        }
    }
}
