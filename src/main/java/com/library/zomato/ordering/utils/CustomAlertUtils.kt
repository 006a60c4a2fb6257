/*
 * Builds a platform alert dialog from server alert data, showing its message and a single negative
 * button labelled with the negative action's text; a tap hands that action's click action to the
 * listener.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The app's styled alert: its button hands its action to the listener. */
object CustomAlertUtils {
    interface CustomAlertListener {
        fun onButtonClicked(action: ActionItemData?)
    }

    @JvmStatic
    fun showCustomAlert(activity: Activity?, alertData: AlertData, listener: CustomAlertListener?): AlertDialog? {
        // Nothing is shown and null is returned when the activity is missing, finishing or
        // destroyed, so no dialog is tied to a window that is going away.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
        return AlertDialog.Builder(activity)
            .setMessage(alertData.message?.text)
            .setNegativeButton(alertData.negativeAction?.text) { _, _ -> listener?.onButtonClicked(alertData.negativeAction?.clickAction) }
            .show()
    }
}
