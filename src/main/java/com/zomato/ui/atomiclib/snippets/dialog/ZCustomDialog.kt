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
        // The dialog goes with its screen: once the screen is destroyed it is dismissed (posted).
        (context as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) android.os.Handler(android.os.Looper.getMainLooper()).post(androidx.camera.camera2.internal.SwitchRunnable2(this, 9))
        })
    }

    /** Builds the dialog: its title, message and button texts, and who hears the buttons. */
    class Builder(val context: Context) {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var positiveButtonText: CharSequence = context.getString(android.R.string.ok)
        var negativeButtonText: CharSequence = context.getString(android.R.string.cancel)
        var dialogActionListener: DialogActionListener? = null

        fun setMessage(id: Int) = apply { message = context.getString(id) }
        fun setPositiveButtonText(id: Int) = apply { positiveButtonText = context.getString(id) }
        fun setNegativeButtonText(id: Int) = apply { negativeButtonText = context.getString(id) }

        fun show(): ZCustomDialog = ZCustomDialog(context, title, positiveButtonText, negativeButtonText).also {
            it.setMessage(message)
            it.dialogActionListener = dialogActionListener
            it.show()
        }
    }

    interface DialogActionListener {
        fun onNegativeButtonClicked(dialog: ZCustomDialog)
        fun onPositiveButtonClicked(dialog: ZCustomDialog)
    }
}
