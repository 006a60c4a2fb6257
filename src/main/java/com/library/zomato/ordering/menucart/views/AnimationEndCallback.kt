/*
 * Wraps a lambda as an Animator listener that calls it when the animation ends, including after a
 * cancel.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onEnd] once the animation ends. */
class AnimationEndCallback(val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
