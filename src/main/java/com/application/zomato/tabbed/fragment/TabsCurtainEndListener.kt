/*
 * When the curtain animation ends, it resets the fragment's curtain and then runs the hide-success
 * action from the search header's curtain data, if one is present.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.Animator.AnimatorListener

class TabsCurtainEndListener(val fragment: TabsFragment) : AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.apply {
            resetCurtain()
            searchHeaderData?.curtainData?.onHideSuccessAction?.also {
                performAction(it)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
