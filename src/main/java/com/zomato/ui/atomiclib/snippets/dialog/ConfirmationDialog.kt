package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A two-button confirmation dialog; its buttons go to the [DialogClickListener]. */
class ConfirmationDialog private constructor(val dialog: AlertDialog) {

    interface DialogClickListener {
        fun onPositiveButtonClicked(dialog: ConfirmationDialog)
        fun onNegativeButtonClicked(dialog: ConfirmationDialog)
    }

    fun dismiss() = dialog.dismiss()

    class Builder(val context: Context?) {
        var title: String? = null
        var positiveButtonText: String? = null
        var negativeButtonText: String? = null
        var dialogClickListener: DialogClickListener? = null

        /** Shows the dialog; without a context nothing shows. */
        fun show(): ConfirmationDialog? {
            val context = context ?: return null
            val alert = AlertDialog.Builder(context).setTitle(title).create()
            val confirmation = ConfirmationDialog(alert)
            alert.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonText) { _, _ -> dialogClickListener?.onPositiveButtonClicked(confirmation) }
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButtonText) { _, _ -> dialogClickListener?.onNegativeButtonClicked(confirmation) }
            alert.show()
            return confirmation
        }
    }
}
