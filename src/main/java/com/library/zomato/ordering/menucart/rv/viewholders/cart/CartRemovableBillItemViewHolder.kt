package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A bill line the user can remove; a tap opens its popup through [interaction]. */
class CartRemovableBillItemViewHolder(itemView: View, val interaction: BillPopupRVInteractionListener) : RecyclerView.ViewHolder(itemView) {
    interface BillPopupRVInteractionListener {
        fun onBillItemPopupClicked(popupObject: Any?, billItemType: String?)
    }
}
