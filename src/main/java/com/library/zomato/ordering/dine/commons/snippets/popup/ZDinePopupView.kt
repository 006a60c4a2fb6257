package com.library.zomato.ordering.dine.commons.snippets.popup

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Shows a dining popup as a dialog over [activity]; its button closes it. */
class ZDinePopupView {
    companion object {
        fun show(activity: Activity, data: ZDinePopupData): AlertDialog =
            AlertDialog.Builder(activity)
                .setTitle(data.title?.text)
                .setMessage(data.subtitle?.text)
                .setPositiveButton(data.button?.text) { dialog, _ -> dialog.dismiss() }
                .show()
    }
}
