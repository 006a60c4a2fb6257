package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import com.application.zomato.tabbed.fragment.TabsFragment

/** Applies an animated value; [kind] picks the target: 1 the tabs' overlay, whose height grows. */
class AnimatorUpdateHandler(val target: Any?, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            else -> {
                val view = (target as TabsFragment).overlayView ?: return
                view.layoutParams = view.layoutParams?.apply { height = animation.animatedValue as Int }
            }
        }
    }
}
