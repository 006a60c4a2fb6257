package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.DispatchingClickListener

/** A menu row with one action; tapping the row runs it. */
class MenuActionViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onActionClicked()
    }

    init {
        itemView.setOnClickListener(DispatchingClickListener(this, 13))
    }
}
