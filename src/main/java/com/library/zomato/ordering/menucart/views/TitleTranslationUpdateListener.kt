package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Moves the animated title to the animator's y (an Int, px). */
class TitleTranslationUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.y = (animation.animatedValue as Int).toFloat()
    }
}
