package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Hears the home's bottom container slide out; once it ends the container is reported hidden to [activity]. */
class HideAnimatorListener(val activity: HomeActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.isBottomContainerHidden = true
    }
}
