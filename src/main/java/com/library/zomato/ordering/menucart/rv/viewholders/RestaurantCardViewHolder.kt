package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The restaurant card at the top of a customisation sheet; its subtitle can be tapped. */
class RestaurantCardViewHolder(itemView: View, val subtitleText: TextView, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onHeaderSubtitleClicked(position: Int)
    }
}
