/*
 * A recycler view holder for one generic sheet button: bind replaces the row's click listener with
 * one built from the button data and this holder; the interaction is fixed when the holder is
 * made.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.drawer.DrawerClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ActionSheetButtonData

/** A generic sheet's button; a tap hands its click action to the sheet. */
class GenericSheetButtonViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        /**
         * Takes a non-null ActionItemData, unlike other snippet callbacks here that accept null.
         */
        fun onButtonClicked(actionItemData: ActionItemData)
    }

    fun bind(data: ActionSheetButtonData) {
        // Replaced on every bind, so a recycled holder reports its current button rather than the
        // one it showed before.
        itemView.setOnClickListener(DrawerClickHandler(8, data, this))
    }
}
