/*
 * Stores only the Interaction. Each bind replaces the row's click listener with a
 * SnippetClickListener built from a fixed number, this holder and the newly bound data, so a
 * recycled row does not keep the previous line's data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData

/** A removable bill line; a tap asks [interaction] to open its popup. */
class CartRemovableBillItemWithPopupViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(data: CartRemovableBillItemWithPopupData)
    }

    fun bind(data: CartRemovableBillItemWithPopupData) {
        itemView.setOnClickListener(SnippetClickListener(3, this, data))
    }
}
