/*
 * Shows the bound header's text on the row's own button. It attaches a click listener that is
 * built from the bound data and this holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.ClickDispatcher
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The delivery menu's header row; its button's action goes to the [Interaction]. */
class DeliveryMenuHeaderViewHolder(val button: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(button) {

    interface Interaction {
        fun onMenuHeaderButtonClicked(action: ActionItemData?)
    }

    fun bind(data: DeliveryMenuHeaderItemData) {
        button.text = data.text
        // Each bind replaces the earlier listener, so a recycled row acts on its latest data only.
        button.setOnClickListener(ClickDispatcher(5, data, this))
    }
}
