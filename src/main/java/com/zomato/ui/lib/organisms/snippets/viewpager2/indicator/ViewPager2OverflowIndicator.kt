package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.zomato.login.AnimatorUpdateHandler

/** A pager's dot indicator whose dots slide by [animatedOffset] pixels when the page changes. */
class ViewPager2OverflowIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var animatedOffset: Int = 0

    /** The colour of the indicator's rounded background. */
    var indicatorColor: Int = 0

    init {
        // The background is rounded once the indicator's height is known.
        post(androidx.camera.core.i1(this, 14))
    }

    /** Slides the dots to [offset]. */
    fun animateOffsetTo(offset: Int): ValueAnimator = ValueAnimator.ofInt(animatedOffset, offset).apply {
        addUpdateListener(AnimatorUpdateHandler(this@ViewPager2OverflowIndicator, 5))
        start()
    }
}
