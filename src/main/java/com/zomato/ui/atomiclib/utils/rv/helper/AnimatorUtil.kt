package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.ObjectAnimator
import android.view.View

/** Small view animations. */
class AnimatorUtil {
    companion object {
        /** Fades [view] in (alpha 0 to 1) or out (1 to 0) over [duration] ms; not started. */
        @JvmStatic
        fun getFadeAnimator(view: View, duration: Long = 300L, fadeIn: Boolean): ObjectAnimator =
            ObjectAnimator.ofFloat(view, View.ALPHA, if (fadeIn) 0f else 1f, if (fadeIn) 1f else 0f).setDuration(duration)
    }

    object AnimatorUtilHelper {
        /** Fades [view] in from [startAlpha] over [duration] ms; the view takes [startAlpha] at once. */
        @JvmStatic
        fun createAnimator(view: View, duration: Long, startAlpha: Float): ObjectAnimator {
            view.alpha = startAlpha
            return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, 1f).setDuration(duration)
        }
    }
}
