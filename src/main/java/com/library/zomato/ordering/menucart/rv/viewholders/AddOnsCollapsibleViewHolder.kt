package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.MultiClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData

/** A collapsible group of add-ons; a tap on its header hands the group and its position to the [Interaction]. */
class AddOnsCollapsibleViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData)
    }

    fun bind(data: AddOnsCollapsibleData) {
        itemView.setOnClickListener(MultiClickListener(4, this, data))
    }
}
