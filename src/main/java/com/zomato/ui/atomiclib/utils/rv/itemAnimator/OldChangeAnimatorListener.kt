package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** The old row of a change has slid away and faded out: it is put back as it was and reported done. */
class OldChangeAnimatorListener(
    val animator: BounceBackItemAnimatorV2,
    val changeInfo: BounceBackItemAnimatorV2.ChangeInfo,
    val animation: ViewPropertyAnimator,
    val view: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(a: Animator) {
        changeInfo.oldHolder?.let { animator.dispatchChangeStarting(it, true) }
    }

    override fun onAnimationEnd(a: Animator) {
        animation.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        changeInfo.oldHolder?.let { animator.onChangeEnded(it, true) }
    }
}
