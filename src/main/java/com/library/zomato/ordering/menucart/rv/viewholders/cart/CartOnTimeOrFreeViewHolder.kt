package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData

/** The cart's "on time or free" card; a tap on a card with an item is handed to its [Interaction]. */
class CartOnTimeOrFreeViewHolder(itemView: TextView, private val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onOnTimeOrFreeClicked(data: CartOnTimeOrFreeData)
    }

    fun bind(data: CartOnTimeOrFreeData) {
        (itemView as TextView).text = data.itemName
        itemView.setOnClickListener(ActionClickListener(5, data, this))
    }

    fun handleOnTimeOrFreeClick(data: CartOnTimeOrFreeData) {
        interaction?.onOnTimeOrFreeClicked(data)
    }
}
