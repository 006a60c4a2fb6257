/*
 * A view placed inside a dialog; setData rebuilds its content as a message text followed by one
 * button.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Asks before leaving a review unfinished; its negative button's action goes to the [callback]. */
class WriteReviewExitDialog(context: Context, val callback: Callback) : LinearLayout(context) {

    interface Callback {
        fun onNegativeAction(action: ActionItemData?)
    }

    /**
     * Created once and reused, so each setData call replaces its text and its listener.
     */
    val negativeButton = ZButton(context)

    fun setData(data: AlertData) {
        // Clearing first stops repeated setData calls from stacking messages; re-adding the button
        // while it still had a parent would throw.
        removeAllViews()
        // A null message leaves the text empty.
        addView(TextView(context).apply { text = data.message?.text })
        negativeButton.text = data.negativeAction?.text
        negativeButton.setOnClickListener(ThankYouClickListener(13, this, data))
        addView(negativeButton)
    }
}
