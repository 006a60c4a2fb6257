package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu/cart row; a tap on it goes to [interaction]. */
class MenuCartItemHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onViewClicked()
    }

    init {
        itemView.setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 10))
    }
}
