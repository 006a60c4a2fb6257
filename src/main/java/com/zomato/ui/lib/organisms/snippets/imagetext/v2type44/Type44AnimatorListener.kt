package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Drops the snippet's colour animator once it has run out. */
class Type44AnimatorListener(val snippet: ZV2ImageTextSnippetType44) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (snippet.colorAnimator === animation) snippet.colorAnimator = null
    }
}
