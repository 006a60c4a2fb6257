/*
 * Builds an on-time-or-free card in code: a title, a ZCheckBox and a footer button are added to
 * the LinearLayout in that order at construction. bind stores the data, fills in the title and
 * checkbox, and attaches separate click listeners to the card, the title, the checkbox and the
 * footer button. handleOnTimeOrFreeClick forwards a card to the Listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The cart's "on time or free" card: a tap on a card with an item, or on its checkbox, goes to the [Listener]. */
class CartOnTimeOrFreeViewHolder(itemView: LinearLayout, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onOnTimeOrFreeClicked(data: CartOnTimeOrFreeData)
        fun onCheckChanged(checked: Boolean, amount: Double, itemName: String, popup: Serializable?, snippetType: String)
        fun handleClickAction(action: ActionItemData?)
    }

    val title = TextView(itemView.context).also { itemView.addView(it) }
    val checkbox = ZCheckBox(itemView.context).also { itemView.addView(it) }
    val footerButton = TextView(itemView.context).also { itemView.addView(it) }
    var data: CartOnTimeOrFreeData? = null
    /**
     * Read through the latest bound data, so it is null until bind runs, or when that data has no
     * footer.
     */
    val footerData: CartOnTimeOrFreeData.FooterData? get() = data?.footerData

    fun bind(data: CartOnTimeOrFreeData) {
        this.data = data
        title.text = data.itemName
        // A null selected value leaves the box unchecked.
        checkbox.isChecked = data.selected == true
        itemView.setOnClickListener(ActionClickListener(5, data, this))
        title.setOnClickListener(com.application.zomato.login.ClickDispatcher(6, data, this))
        checkbox.setOnClickListener(MultiTargetClickListener(this, 10))
        val suffixButton = data.footerData?.subtitleData?.suffixButton
        footerButton.text = suffixButton?.text
        // With no suffix button the footer's listener is set to null, so a recycled row drops the
        // click it had from its earlier bind.
        footerButton.setOnClickListener(suffixButton?.let { MultiActionClickListener(7, it, this) })
    }

    fun handleOnTimeOrFreeClick(data: CartOnTimeOrFreeData) {
        listener.onOnTimeOrFreeClicked(data)
    }
}
