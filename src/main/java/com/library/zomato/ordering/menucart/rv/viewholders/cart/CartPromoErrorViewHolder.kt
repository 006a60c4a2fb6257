package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData

/** A promo error row on the cart; a tap hands the promo's state to the [Interaction]. */
class CartPromoErrorViewHolder(itemView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun handlePromoErrorState(state: String?)
    }

    fun bind(data: CartPromoErrorData) {
        (itemView as TextView).text = data.title
        itemView.setOnClickListener(DispatchingClickListener(8, this, data))
    }
}
