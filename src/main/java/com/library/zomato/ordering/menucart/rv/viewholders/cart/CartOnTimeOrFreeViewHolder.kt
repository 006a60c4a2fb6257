package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.atomiclib.atom.ZCheckBox
import java.io.Serializable

/** The cart's "on time or free" card: a tap on a card with an item, or on its checkbox, goes to the [Listener]. */
class CartOnTimeOrFreeViewHolder(itemView: LinearLayout, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onOnTimeOrFreeClicked(data: CartOnTimeOrFreeData)
        fun onCheckChanged(checked: Boolean, amount: Double, itemName: String, popup: Serializable?, snippetType: String)
    }

    val title = TextView(itemView.context).also { itemView.addView(it) }
    val checkbox = ZCheckBox(itemView.context).also { itemView.addView(it) }
    var data: CartOnTimeOrFreeData? = null

    fun bind(data: CartOnTimeOrFreeData) {
        this.data = data
        title.text = data.itemName
        checkbox.isChecked = data.selected == true
        itemView.setOnClickListener(ActionClickListener(5, data, this))
        checkbox.setOnClickListener(MultiTargetClickListener(this, 10))
    }

    fun handleOnTimeOrFreeClick(data: CartOnTimeOrFreeData) {
        listener.onOnTimeOrFreeClicked(data)
    }
}
