package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** The new row of a change has slid into place and faded in: it is settled and reported done. */
class NewChangeAnimatorListener(
    val animator: BounceBackItemAnimatorV2,
    val changeInfo: BounceBackItemAnimatorV2.ChangeInfo,
    val animation: ViewPropertyAnimator,
    val view: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(a: Animator) {
        changeInfo.newHolder?.let { animator.dispatchChangeStarting(it, false) }
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        changeInfo.newHolder?.let { animator.onChangeEnded(it, false) }
    }
}
