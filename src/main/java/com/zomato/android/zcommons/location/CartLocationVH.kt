package com.zomato.android.zcommons.location

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.DispatchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's location row with its info checkbox. */
class CartLocationVH(itemView: View, val checkBox: CheckBox, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onInfoActionClicked(actionItemData: ActionItemData?, extra: Any?)
        /** The info selection itself was tapped. */
        fun onInfoSelectionClicked(clickAction: ActionItemData?, nativeActionData: Any?) {}
    }

    var cartLocationData: CartLocationData? = null

    init {
        checkBox.isClickable = false
        itemView.setOnClickListener(DispatchingClickListener(this, 23))
    }
}
