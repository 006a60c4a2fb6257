package com.zomato.ui.atomiclib.snippets.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** A confirm dialog whose two buttons report to [dialogActionListener]. */
class ZCustomDialog(context: Context, title: CharSequence?, positiveText: CharSequence, negativeText: CharSequence) :
    AlertDialog(context) {

    var dialogActionListener: DialogActionListener? = null

    init {
        setTitle(title)
        setButton(DialogInterface.BUTTON_POSITIVE, positiveText) { _, _ -> dialogActionListener?.onPositiveButtonClicked(this) }
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeText) { _, _ -> dialogActionListener?.onNegativeButtonClicked(this) }
    }

    interface DialogActionListener {
        fun onNegativeButtonClicked(dialog: ZCustomDialog)
        fun onPositiveButtonClicked(dialog: ZCustomDialog)
    }
}
