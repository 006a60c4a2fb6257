package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The restaurant card at the top of a customisation sheet; its subtitle can be tapped. */
class RestaurantCardViewHolder(itemView: View, val subtitleText: TextView, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onHeaderSubtitleClicked(position: Int)
        fun onRestaurantCardClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData)
    }

    /** A tap on the card runs [action] through [interaction]. */
    fun bind(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        itemView.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(6, this, action))
    }
}
