package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.application.zomato.R
import com.zomato.reviewsFeed.feedback.helpers.PopupActionHandler
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Binds a review popup (write_review_popup): its message, and its buttons, each hidden when the alert has none. */
class WriteReviewPopupViewHolder(val view: View, val handler: PopupActionHandler) {

    val message: TextView = view.findViewById(R.id.write_review_popup_message)
    val positiveButton: Button = view.findViewById(R.id.write_review_popup_positive)
    val negativeButton: Button = view.findViewById(R.id.write_review_popup_negative)
    val neutralButton: Button = view.findViewById(R.id.write_review_popup_neutral)

    fun setData(data: AlertData) {
        message.text = data.message?.text
        bind(positiveButton, data.positiveAction) { handler.onRetryClicked() }
        bind(negativeButton, data.negativeAction) { handler.onNegativeClicked() }
        bind(neutralButton, data.neutralAction) { handler.onCancelClicked() }
    }

    private fun bind(button: Button, data: ButtonData?, onClick: () -> Unit) {
        button.visibility = if (data == null) View.GONE else View.VISIBLE
        button.text = data?.text
        button.setOnClickListener(com.application.zomato.faq.views.DispatchingClickListener(onClick, 7))
    }
}
