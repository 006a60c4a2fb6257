package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.ObjectAnimator
import android.view.View

/** Small view animations. */
class AnimatorUtil {
    object AnimatorUtilHelper {
        /** Fades [view] in from [startAlpha] over [duration] ms; the view takes [startAlpha] at once. */
        @JvmStatic
        fun createAnimator(view: View, duration: Long, startAlpha: Float): ObjectAnimator {
            view.alpha = startAlpha
            return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, 1f).setDuration(duration)
        }
    }
}
