package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Fades [view] with the animator's alpha; [kind] 0 is the expand-in fade. */
class AlphaUpdateListener(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
}
