package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData

/** Shows a server alert as a dialog with its message and button. */
object BaseAlertPopupUtils {
    /**
     * Shows [data] as a popup over the activity held by [activityRef] while it is alive; [confettiView]
     * (when given) plays over it. [tag] names the caller.
     */
    @JvmStatic
    fun showPopup(tag: String, activityRef: java.lang.ref.WeakReference<out Activity?>, data: CustomAlertPopupData, confettiView: com.zomato.ui.atomiclib.animation.ZLottieAnimationView?, listener: DialogInterface.OnClickListener?): AlertDialog? {
        val activity = activityRef.get() ?: return null
        if (activity.isFinishing || activity.isDestroyed) return null
        confettiView?.let { it.visibility = android.view.View.VISIBLE; it.playAnimation() }
        return AlertDialog.Builder(activity).setTitle(data.title).setMessage(data.message).setOnDismissListener { confettiView?.visibility = android.view.View.GONE }.show()
    }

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
