/*
 * Pulses the whole container's alpha from 1 to 0.4 and back each second, repeating until stopped,
 * over placeholder children inflated from a layout.
 */
package com.zomato.ui.atomiclib.molecules

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A placeholder container that pulses its children while content loads.
 */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pulse: ObjectAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
    }

    val isShimmerStarted: Boolean
        get() = pulse.isStarted

    /** Shows [layoutRes] as the shimmer's placeholder content. */
    fun setShimmerLayout(layoutRes: Int) {
        // Clears old children so repeated calls do not stack layouts.
        removeAllViews()
        android.view.View.inflate(context, layoutRes, this)
    }

    fun startShimmer() {
        // The check keeps a running pulse from restarting.
        if (!pulse.isStarted) pulse.start()
    }

    fun stopShimmer() {
        pulse.cancel()
        // Cancel leaves alpha wherever the pulse stopped, so it is set back to fully opaque.
        alpha = 1f
    }

    fun startShimmerAnimation() = startShimmer()

    fun stopShimmerAnimation() = stopShimmer()
}
