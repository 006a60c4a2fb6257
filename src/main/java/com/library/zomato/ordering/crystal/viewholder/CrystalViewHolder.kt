package com.library.zomato.ordering.crystal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener

/** A row of the order-tracking list; its taps go to [interaction]. */
class CrystalViewHolder(itemView: View, val interaction: Any?) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(MultiActionClickListener(1, this, null))
    }
}
