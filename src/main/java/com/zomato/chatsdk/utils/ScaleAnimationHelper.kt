package com.zomato.chatsdk.utils

import android.view.View

/** Plays a tap's press animation on a view: it shrinks and springs back. */
class ScaleAnimationHelper {

    /** Scales [view] to [scale] over [downSeconds], then back to full size over [upSeconds]. */
    fun animate(view: View?, scale: Float, downSeconds: Float, upSeconds: Float) {
        val target = view ?: return
        target.animate().scaleX(scale).scaleY(scale).setDuration((downSeconds * 1000).toLong())
            .withEndAction { target.animate().scaleX(1f).scaleY(1f).setDuration((upSeconds * 1000).toLong()).start() }
            .start()
    }

    companion object {
        /** The helper shared by the chat's tag taps, made on first use. */
        @JvmStatic
        var instance: ScaleAnimationHelper? = null
    }
}
