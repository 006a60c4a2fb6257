package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.DispatchClickListener

/** A promo of the menu carousel; tapping it opens the promo. */
class MenuCarouselItemViewHolder(itemView: View, val interaction: Interaction?, var promoData: Any? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onPromoClicked(promoData: Any)
    }

    init {
        itemView.setOnClickListener(DispatchClickListener(this, 10))
    }
}
