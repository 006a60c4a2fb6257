package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The promo page's header; its button's action goes to the [Listener], and the tap is tracked. */
class PromoHeaderViewHolder(itemView: TextView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onButtonClicked(action: ActionItemData?)
    }

    fun bind(data: PromoHeaderDataWrapper) {
        (itemView as TextView).text = data.promoHeaderData?.title
        itemView.setOnClickListener(MultiActionClickListener(6, this, data))
    }
}
