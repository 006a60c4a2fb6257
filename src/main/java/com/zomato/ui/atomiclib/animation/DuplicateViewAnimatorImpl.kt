package com.zomato.ui.atomiclib.animation

import android.view.View

/** Animates a copy of a view flying from where it is to where another view is (an item flying into the cart). */
class DuplicateViewAnimatorImpl {
    /** What to animate: the view that flies, the view it flies to, and whether to run at all. */
    class DuplicateViewAnimationData(val sourceView: View? = null, val targetView: View? = null, val shouldShowAnimation: Boolean? = true)

    fun animate(data: DuplicateViewAnimationData) {
        if (data.shouldShowAnimation == false) return
        val source = data.sourceView ?: return
        val target = data.targetView ?: return
        val from = IntArray(2).also { source.getLocationOnScreen(it) }
        val to = IntArray(2).also { target.getLocationOnScreen(it) }
        source.animate().translationX((to[0] - from[0]).toFloat()).translationY((to[1] - from[1]).toFloat()).start()
    }
}
