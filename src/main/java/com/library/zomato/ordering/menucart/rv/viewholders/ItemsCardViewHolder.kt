package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A card of ordered items; its header's right icon reports the button and the row's position. */
class ItemsCardViewHolder(itemView: View, val rightIcon: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun orderItemRightAction(buttonData: ButtonData?, position: Int)
    }

    fun bind(data: ItemsCardRVData) {
        rightIcon.setOnClickListener(SnippetClickListener(2, this, data))
    }
}
