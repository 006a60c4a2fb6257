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
        /** The row's primary button was tapped. */
        fun onPrimaryActionClicked(clickAction: ActionItemData?) {}
        /** The checkbox title's suffix icon was tapped. */
        fun onActionClicked(clickAction: ActionItemData?) {}
    }

    var cartLocationData: CartLocationData? = null

    /** Shows [data]; [primaryButton] carries out its primary action. */
    fun bind(data: CartLocationData, primaryButton: View) {
        cartLocationData = data
        primaryButton.setOnClickListener(com.application.zomato.user.drawer.DrawerClickHandler(5, this, data))
    }

    /** The row's info selection, and the row of its checkbox. */
    val infoSelectionContainer: View = View(itemView.context)
    val bottomCheckboxContainer: View = View(itemView.context)

    init {
        checkBox.isClickable = false
        itemView.setOnClickListener(DispatchingClickListener(this, 23))
        (itemView as? android.view.ViewGroup)?.apply { addView(infoSelectionContainer); addView(bottomCheckboxContainer) }
        infoSelectionContainer.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 16))
        bottomCheckboxContainer.setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 20))
    }
}
