package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData

/** Shows a server alert as a dialog with its message and button. */
object BaseAlertPopupUtils {
    /** Set while an alert from [showAlert] is up. */
    @JvmStatic
    var isAlertShown = false

    /** Dismisses [dialog] on the main thread, while the activity in [activityRef] is alive. */
    @JvmStatic
    fun dismissAlert(activityRef: java.lang.ref.WeakReference<Activity?>, dialog: androidx.appcompat.app.AppCompatDialog) {
        android.os.Handler(android.os.Looper.getMainLooper()).post(androidx.camera.core.z0(8, activityRef, dialog))
    }

    /**
     * Shows [data] as a popup over the activity held by [activityRef] while it is alive; the overlay confetti plays
     * over it in [confettiView] (when given) or in the popup's own. [tag] names the caller.
     */
    @JvmStatic
    fun showPopup(tag: String, activityRef: java.lang.ref.WeakReference<out Activity?>, data: CustomAlertPopupData, confettiView: com.zomato.ui.atomiclib.animation.ZLottieAnimationView?, listener: AlertPopupListener?): AlertDialog? {
        val activity = activityRef.get() ?: return null
        if (activity.isFinishing || activity.isDestroyed) return null
        val view = android.view.LayoutInflater.from(activity).inflate(com.application.zomato.R.layout.layout_alert_popup, null)
        val confettiRef = kotlin.jvm.internal.Ref.ObjectRef<com.zomato.ui.atomiclib.animation.ZLottieAnimationView?>().apply { element = confettiView }
        val dialog = AlertDialog.Builder(activity).setTitle(data.title).setMessage(data.message).setView(view).setOnDismissListener { confettiRef.element?.visibility = android.view.View.GONE }.show()
        view.post(androidx.camera.core.v0(confettiRef, view, data, listener, 2))
        return dialog
    }

    /** Told when the popup's confetti has played. */
    interface AlertPopupListener {
        fun onConfettiAnimationEnd()
    }

    /** Hides the confetti in [confettiRef] once it has played and tells [listener]. */
    class ConfettiAnimatorListener(
        private val confettiRef: kotlin.jvm.internal.Ref.ObjectRef<com.zomato.ui.atomiclib.animation.ZLottieAnimationView?>,
        private val listener: AlertPopupListener?,
    ) : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) {
            confettiRef.element?.visibility = android.view.View.GONE
            listener?.onConfettiAnimationEnd()
        }
    }

    /**
     * The dialog is shown only while [activity] is alive, the alert's overlay animation (if any) playing in
     * [overlayContainer]; [tag] names the caller.
     */
    @JvmStatic
    fun showAlert(tag: String, context: Context?, activity: Activity?, alertData: AlertData?, overlayContainer: android.view.ViewGroup?): AlertDialog? {
        if (context == null || activity == null || activity.isFinishing || activity.isDestroyed || alertData == null) return null
        val overlayView = alertData.overlayAnimation?.let { animation ->
            com.zomato.ui.atomiclib.animation.ZLottieAnimationView(context).apply { setAnimationUrl(animation) }.also { overlayContainer?.addView(it) }
        }
        val dialog = AlertDialog.Builder(activity)
            .setMessage(alertData.message?.text)
            .setOnDismissListener { _ ->
                overlayView?.let { v -> overlayContainer?.removeView(v) }
                isAlertShown = false
            }
            .create()
        // The negative button closes the alert through dismissAlert; the dismiss listener then clears isAlertShown.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, alertData.negativeAction?.text) { _, _ -> dismissAlert(java.lang.ref.WeakReference(activity), dialog) }
        dialog.show()
        isAlertShown = true
        return dialog
    }
}
