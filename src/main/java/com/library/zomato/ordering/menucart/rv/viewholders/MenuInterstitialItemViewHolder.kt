/*
 * An item row shown between menu sections. Its click listener is set once in init and is handed
 * this holder. [data] is a mutable field that stays null until it is set from outside.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** An item shown between menu sections; a tap opens the item. */
class MenuInterstitialItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        /**
         * The callback receives a non-null item together with the position that goes with it.
         */
        fun onMenuItemClicked(data: MenuItemData, position: Int)
    }

    var data: MenuItemData? = null

    init {
        itemView.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 8))
    }
}
