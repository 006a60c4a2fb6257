package com.zomato.reviewsFeed.feedback.helpers

import android.content.DialogInterface

/** A popup closed by back or an outside tap runs [cancelAction]. */
class PopupCancelListener(val cancelAction: () -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        cancelAction()
    }
}
