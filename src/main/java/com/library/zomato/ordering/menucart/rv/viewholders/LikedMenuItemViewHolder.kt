package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.DispatchClickListener

/** A liked menu item; its discard button drops it from the likes. */
class LikedMenuItemViewHolder(itemView: View, val interaction: Interaction, var data: Any? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onDiscardClicked(data: Any?)
    }

    init {
        itemView.setOnClickListener(DispatchClickListener(this, 9))
    }
}
