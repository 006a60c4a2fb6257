package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the snippet's shimmer when its sweep has ended. */
class ImageTextV3Type6Listener(val snippet: ImageTextV3Type6Snippet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snippet.shimmerView.visibility = View.GONE
    }
}
