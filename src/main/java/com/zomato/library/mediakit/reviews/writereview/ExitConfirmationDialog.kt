/*
 * A view, not a Dialog, meant to be placed inside a dialog; it holds one button labelled with the
 * alert's neutral action text.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Asks before leaving an unfinished review; its neutral button hands its action to the [callback]. */
class ExitConfirmationDialog(context: Context, val alertData: AlertData, val callback: Callback) : LinearLayout(context) {

    interface Callback {
        fun onActionClicked(action: ActionItemData?)
    }

    /**
     * Built during construction from alertData; a null neutral action leaves the button label
     * empty.
     */
    val neutralButton = Button(context).apply {
        text = alertData.neutralAction?.text
        setOnClickListener(DispatchClickListener(11, this@ExitConfirmationDialog, alertData))
    }

    /**
     * Runs after the property initializer above, because initializers and init blocks run in the
     * order they are declared.
     */
    init {
        addView(neutralButton)
    }
}
