package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.room.s

/** An image-text card with a shimmer that sweeps across its content once it is laid out. */
class ImageTextV3Type6Snippet(context: Context) : FrameLayout(context) {
    val contentLayout = FrameLayout(context)
    val shimmerView = View(context).apply { visibility = View.GONE }
    var gradientColors = intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF)
    var shimmerAnimator: ObjectAnimator? = null

    init {
        addView(contentLayout)
        addView(shimmerView, LayoutParams(resources.getDimensionPixelSize(com.application.zomato.R.dimen.size_25), LayoutParams.MATCH_PARENT))
    }

    /** Starts the shimmer after the next layout. */
    fun showShimmer() {
        post(s(this, 13))
    }
}
