/*
 * When an animation ends, hides the layout with GONE and resets its x to 0; start, repeat and
 * cancel do nothing.
 */
package com.zomato.library.locations.search.ui

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class LayoutHideAnimatorListener(private val layout: FrameLayout) : Animator.AnimatorListener {

    private val keepVisible = false

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (!keepVisible) {
            layout.visibility = View.GONE
            layout.x = 0f
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
