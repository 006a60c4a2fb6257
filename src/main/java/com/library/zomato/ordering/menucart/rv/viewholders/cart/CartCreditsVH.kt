package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cart's credits row; a tap on a row with a popup asks [interaction] to open it. */
class CartCreditsVH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onPopupObjectClicked(popupObject: Any)
    }

    fun bind(data: com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData) {
        itemView.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(2, this, data))
    }
}
