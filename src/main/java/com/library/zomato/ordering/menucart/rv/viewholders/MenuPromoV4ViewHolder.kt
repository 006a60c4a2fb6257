package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.IndexedClickListener

/** A menu promo card (v4); tapping it opens the promo and tells the promo's own listener. */
class MenuPromoV4ViewHolder(itemView: View, val interaction: MenuCarouselItemViewHolder.Interaction?) : RecyclerView.ViewHolder(itemView) {
    fun interface PromoClickListener {
        fun onClick()
    }

    var promoData: Any? = null
    var promoClickListener: PromoClickListener? = null

    init {
        itemView.setOnClickListener(IndexedClickListener(this, 8))
    }
}
