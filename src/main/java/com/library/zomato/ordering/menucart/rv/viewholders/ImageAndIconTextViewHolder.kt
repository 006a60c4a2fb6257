package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.DispatchClickListener

/** A menu row of an image with icon texts; tapping it opens the item. */
class ImageAndIconTextViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onItemClicked()
    }

    init {
        itemView.setOnClickListener(DispatchClickListener(this, 8))
    }
}
