package com.zomato.chatsdk.utils

import android.view.View

/** The chat's shared view animations. */
class ViewAnimator(val config: Any?) {

    /** Shrinks [view] to [scale] over [downSeconds], then brings it back over [upSeconds]. */
    fun animateScale(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        view ?: return
        view.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong()).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).start()
        }.start()
    }

    companion object {
        @JvmStatic
        var instance: ViewAnimator? = null
    }
}
