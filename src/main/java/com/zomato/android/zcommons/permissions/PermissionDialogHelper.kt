/*
 * Shows an AlertDialog over the data's activity, with the permission string as its message. OK,
 * Cancel and dismissal are forwarded to the listener, and onDialogShown is reported after show().
 * It returns null, with no listener calls, when data is null or the activity is finishing.
 */
package com.zomato.android.zcommons.permissions

import android.app.AlertDialog
import androidx.fragment.app.Fragment

/** Explains a denied permission in a dialog; its buttons and its dismissal go to the listener. */
object PermissionDialogHelper {
    @JvmStatic
    fun showPermissionDialog(data: PermissionDialogData?, fragment: Fragment?, requestCode: Int, listener: PermissionDialogListener?): AlertDialog? {
        val activity = data?.activity ?: return null
        if (activity.isFinishing) return null
        val dialog = AlertDialog.Builder(activity)
            .setMessage(data.permission)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onPositiveButtonClicked() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onNegativeButtonClicked() }
            .setOnDismissListener { listener?.onDialogDismissed() }
            .create()
        dialog.show()
        // Runs after show(). Because a button tap also dismisses the dialog, onDialogDismissed
        // follows either button callback.
        listener?.onDialogShown()
        return dialog
    }
}
