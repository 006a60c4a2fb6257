package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.MultiClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData

/** An applied promo row on the cart; a tap hands its popup and state to the [Interaction]. */
class CartPromoAppliedViewHolder(itemView: TextView, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPromoAppliedClicked(popupObject: Any?, state: String?)
    }

    fun bind(data: CartPromoAppliedData) {
        (itemView as TextView).text = data.title
        itemView.setOnClickListener(MultiClickListener(5, this, data))
    }
}
