/*
 * A menu item row whose click listener is set once in init and is handed this holder. [itemData]
 * is a mutable field, filled from outside and null until then.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.IndexedClickListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu item row; tapping it reports its item. */
class MenuItemClickViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        /**
         * The parameter is nullable, so implementers must cope with a null item.
         */
        fun onItemClicked(itemData: MenuItemData?)
    }

    var itemData: MenuItemData? = null

    init {
        itemView.setOnClickListener(IndexedClickListener(this, 7))
    }
}
