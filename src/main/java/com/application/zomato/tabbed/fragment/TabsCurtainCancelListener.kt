/*
 * Treats a cancelled curtain animation as finished. It resets the fragment's curtain and runs the
 * curtain's hide-success action when the search header provides one. The other animation events
 * are ignored.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.Animator.AnimatorListener

class TabsCurtainCancelListener(val fragment: TabsFragment) : AnimatorListener {
    
    override fun onAnimationStart(animation: Animator) {

    }
    
    override fun onAnimationEnd(animation: Animator) {}
    
    override fun onAnimationCancel(animation: Animator) {
        fragment.apply {
            resetCurtain()
            searchHeaderData?.curtainData?.onHideSuccessAction?.also { action ->
                performAction(action)
            }
        }
    }
    
    override fun onAnimationRepeat(animation: Animator) {}
}
