package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData

/** Shows a server alert as a dialog with its title, message and button. */
object BaseAlertPopupUtils {
    /** The dialog is shown only while [activity] is alive; [tag] names the caller. */
    @JvmStatic
    fun showAlert(tag: String, context: Context?, activity: Activity?, alertData: AlertData?, listener: DialogInterface.OnClickListener?): AlertDialog? {
        if (context == null || activity == null || activity.isFinishing || activity.isDestroyed || alertData == null) return null
        return AlertDialog.Builder(activity)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text)
            .setPositiveButton(alertData.positiveAction?.text, listener)
            .show()
    }
}
