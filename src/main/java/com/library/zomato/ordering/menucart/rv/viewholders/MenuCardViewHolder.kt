package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu card; a tap on it goes to the interaction with its data. */
class MenuCardViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onItemClicked(data: UniversalRvData?)
    }

    var data: UniversalRvData? = null

    init {
        itemView.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 12))
    }
}
