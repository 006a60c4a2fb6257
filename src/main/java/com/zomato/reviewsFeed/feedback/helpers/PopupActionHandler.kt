package com.zomato.reviewsFeed.feedback.helpers

import android.app.Dialog

/** A review popup's buttons: each closes the [dialog], then runs its action. */
class PopupActionHandler(
    val dialog: Dialog,
    val negativeAction: () -> Unit,
    val retryAction: () -> Unit,
    val cancelAction: () -> Unit,
) {
    fun onRetryClicked() {
        dialog.dismiss()
        retryAction()
    }

    fun onNegativeClicked() {
        dialog.dismiss()
        negativeAction()
    }

    fun onCancelClicked() {
        dialog.dismiss()
        cancelAction()
    }
}
