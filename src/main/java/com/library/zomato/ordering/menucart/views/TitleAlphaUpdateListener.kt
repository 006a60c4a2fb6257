package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Fades the animated title with the animator's alpha; [kind] 0 is the hide fade. */
class TitleAlphaUpdateListener(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
}
