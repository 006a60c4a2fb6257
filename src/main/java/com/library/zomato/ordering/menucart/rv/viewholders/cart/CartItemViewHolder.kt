package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.DispatchingClickListener

/** A cart item row; tapping it opens the item, and its [actionButton] runs the row's action. */
class CartItemViewHolder(itemView: View, val interaction: Interaction, val actionButton: View? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onItemClicked()
        /** The row's action button was tapped. */
        fun onActionClicked() {}

        /** The row's item list was opened ([expanded]) or closed. */
        fun onExpandChanged(expanded: Boolean) {}
    }

    /** The icon that opens and closes the row's item list. */
    val expandIcon = android.widget.TextView(itemView.context)

    init {
        itemView.setOnClickListener(DispatchingClickListener(this, 15))
        actionButton?.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 10))
    }
}
