package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData

/** Shows a server alert as a dialog with its message and button. */
object BaseAlertPopupUtils {
    /** The dialog is shown only while [activity] is alive; [tag] names the caller. */
    @JvmStatic
    fun showAlert(tag: String, context: Context?, activity: Activity?, alertData: AlertData?, listener: DialogInterface.OnClickListener?): AlertDialog? {
        if (context == null || activity == null || activity.isFinishing || activity.isDestroyed || alertData == null) return null
        return AlertDialog.Builder(activity)
            .setMessage(alertData.message)
            .setNegativeButton(alertData.negativeAction?.text, listener)
            .show()
    }
}
