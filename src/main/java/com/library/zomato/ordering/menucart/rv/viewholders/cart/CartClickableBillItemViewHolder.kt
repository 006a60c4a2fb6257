package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData

/** A tappable cart bill line; taps go to [interaction] with the line's title, type and popup. */
class CartClickableBillItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onBillItemClicked(title: String?, billItemType: String?, popupData: Any?)
    }

    fun bind(data: CartClickableBillItemData) {
        itemView.setOnClickListener(MultiActionClickListener(3, this, data))
    }
}
