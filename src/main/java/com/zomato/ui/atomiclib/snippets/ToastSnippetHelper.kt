package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Shows server toasts at the bottom of a screen. */
object ToastSnippetHelper {

    /** Hears a tap on a toast's button. */
    fun interface ToastActionListener {
        fun onToastButtonClicked(action: ActionItemData?)
    }

    /** Shows [data]'s title over [activity]'s content; its button, when it has text, hands its action to [listener]. */
    @JvmStatic
    fun showToast(activity: Activity, data: ToastType2ActionData, listener: ToastActionListener?): Snackbar? {
        val root = activity.findViewById<View>(android.R.id.content) ?: return null
        val snackbar = Snackbar.make(root, data.title?.text.orEmpty(), Snackbar.LENGTH_LONG)
        val button = data.button
        if (!button?.text.isNullOrEmpty()) {
            snackbar.setAction(button?.text) { listener?.onToastButtonClicked(button?.clickAction) }
        }
        snackbar.show()
        return snackbar
    }
}
