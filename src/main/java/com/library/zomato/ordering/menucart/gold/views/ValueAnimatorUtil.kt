package com.library.zomato.ordering.menucart.gold.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

/** Plays a value animation of [view]; [listener] hears on the view's next frame that it has finished. */
class ValueAnimatorUtil(val view: View) {

    interface Listener {
        fun onFinished()
    }

    var listener: Listener? = null

    fun start(animator: ValueAnimator) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.post(androidx.camera.core.i0(this@ValueAnimatorUtil, 5))
            }
        })
        animator.start()
    }
}
