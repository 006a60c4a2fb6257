package com.zomato.android.zcommons.rating

import android.view.View
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A rating's action button; a tap hands its action to the [actionListener]. */
class RatingActionHolder(val actionButton: View, val actionListener: ActionListener) {

    interface ActionListener {
        fun onActionClicked(action: ActionItemData)
    }

    fun setAction(action: ActionItemData) {
        actionButton.setOnClickListener(ThankYouClickListener(9, this, action))
    }
}
