package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.animation.ValueAnimator
import com.zomato.ui.lib.atom.ZUnlockButton

/** Applies each animated value to [target], by [kind]: 6 is the unlock button's container width. */
class QuickDeliveryUpdateListener(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            6 -> (target as ZUnlockButton).setContainerWidth(animation.animatedValue as Int)
        }
    }
}
