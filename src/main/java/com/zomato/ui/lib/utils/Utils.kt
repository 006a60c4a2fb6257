package com.zomato.ui.lib.utils

import android.view.View

/** View helpers of the UI library; [context] is the caller's (unused by the animations). */
class Utils(val context: Any?) {
    /** Shrinks [view] to [scale] over [downSeconds] and brings it back over [upSeconds]: a press bounce. */
    fun startScaleAnimation(view: View, scale: Float, downSeconds: Float, upSeconds: Float) {
        view.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong()).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).start()
        }.start()
    }
}
