package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.DispatchingClickListener

/** The menu's delivery-location row; tapping it changes the location, and so does its [changeButton]. */
class MenuCartLocationViewHolder(itemView: View, val interaction: Interaction, val changeButton: View? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onLocationActionClicked()
        /** The row's change-location button was tapped. */
        fun onLocationChangeClicked() {}
    }

    init {
        itemView.setOnClickListener(DispatchingClickListener(this, 14))
        changeButton?.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 9))
    }
}
