package com.library.zomato.ordering.nitro.cart.recyclerview

import android.animation.ValueAnimator
import android.view.View

/** Follows a running animation on [view]; [kind] picks what the animated value sets. */
class SwitchingUpdateListener(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // The view's height follows the animated value.
            else -> {
                val height = animation.animatedValue as Int
                view.layoutParams = view.layoutParams?.also { it.height = height }
            }
        }
    }
}
