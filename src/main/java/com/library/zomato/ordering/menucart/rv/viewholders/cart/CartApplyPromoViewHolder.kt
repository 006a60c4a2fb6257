/*
 * Holds the apply-promo row's optional interaction, passed in at construction. The holder sets no
 * click listener of its own.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's apply-promo row; its taps go to [interaction]. */
class CartApplyPromoViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onApplyPromoClicked(applyPopupObject: Any?, clickAction: ActionItemData?, state: String?)
    }
}
