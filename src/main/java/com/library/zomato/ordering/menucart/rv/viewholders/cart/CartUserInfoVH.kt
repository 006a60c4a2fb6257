/*
 * Wires the row's click on each bind to a ClickRouter built with a fixed number, this holder and
 * the bound data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's row about the user; a tap carries out the row's action. */
class CartUserInfoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: com.library.zomato.ordering.menucart.models.CartUserInfoData) {
        itemView.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(3, this, data))
    }

    /**
     * Hands the action and this row's context to ActionItemResolver.resolve; a null action is
     * passed on as is.
     */
    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, itemView.context)
    }
}
