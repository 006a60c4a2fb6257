/*
 * Keeps the promo most recently passed to bind, which may be null. The whole row's click is wired
 * once, at construction, to a ClickDispatcher holding this holder and a fixed number.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu promo row; a tap hands its promo to the [MenuInteractionListener]. */
class PromoViewHolder(itemView: View, val interaction: MenuInteractionListener?) : RecyclerView.ViewHolder(itemView) {

    interface MenuInteractionListener {
        fun onPromoClicked(promo: UniversalRvData)
    }

    var promoData: UniversalRvData? = null
        /**
         * Only bind writes it.
         */
        private set

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 5))
    }

    fun bind(data: UniversalRvData?) {
        promoData = data
    }
}
