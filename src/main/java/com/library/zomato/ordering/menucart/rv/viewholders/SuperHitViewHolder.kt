/*
 * Stores the menu item last given to bind, which may be null. The row's click is set once, at
 * construction, to a ClickDispatcher holding this holder and a fixed number.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.profile.view.ClickDispatcher
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** The menu's hero ("super hit") item; a tap opens the item through the [Interaction]. */
class SuperHitViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuItemClicked(item: MenuItemData, position: Int)
    }

    var superHitMenuItemData: MenuItemData? = null
        /**
         * Only bind writes it, so readers always see the latest bound item.
         */
        private set

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 6))
    }

    fun bind(data: MenuItemData?) {
        superHitMenuItemData = data
    }
}
