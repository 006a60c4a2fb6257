/*
 * Wires a row's action button so that a tap hands this holder, the button's click action and its
 * ButtonData to a shared click listener; [listener] may be null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A restaurant page row with an action button. */
class V14ResPageHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onActionItemClicked(actionItemData: ActionItemData, isFromButton: Boolean)
    }

    /** The button runs [buttonData]'s action. */
    fun bindActionButton(button: View, buttonData: ButtonData) {
        // A button without a click action gets no listener here, so any listener it already had
        // stays on it.
        val action = buttonData.clickAction ?: return
        button.setOnClickListener(MultiActionClickListener(this, 2, action, buttonData))
    }
}
