package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Slides [view] in with the animator's y (an Int, px); [kind] 0 is the expand-in. */
class ExpandUpdateListener(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.translationY = (animation.animatedValue as Int).toFloat()
    }
}
