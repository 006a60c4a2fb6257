package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant page's rating row; a tap on its info icon goes to [interaction]. */
class RatingVH(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onRatingInfoClicked(action: ActionItemData)
    }

    /** The info icon's tap hands [infoAction] to [interaction]. */
    fun bind(infoAction: ActionItemData) {
        itemView.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(12, this, infoAction))
    }
}
