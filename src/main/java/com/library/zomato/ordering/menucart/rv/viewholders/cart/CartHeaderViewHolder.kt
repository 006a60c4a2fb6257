package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's header row; a tap carries out its action. */
class CartHeaderViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {

    /** Hears taps on the header, when a screen listens. */
    interface Listener {
        fun onHeaderClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null

    fun bind(data: CartHeaderData) {
        (itemView as TextView).text = data.title
        // A screen that listens gets the tap; otherwise the row carries out the action itself.
        itemView.setOnClickListener(if (listener != null) com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener(3, this, data) else ThankYouClickListener(6, this, data))
    }

    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, itemView.context)
    }
}
