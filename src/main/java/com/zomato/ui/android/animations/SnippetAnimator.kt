package com.zomato.ui.android.animations

import android.view.View

/** Small view animations of the snippets. */
class SnippetAnimator private constructor() {

    /** Scales the view up and back once. */
    fun playPulse(view: View) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
        }.start()
    }

    companion object {
        private val instance = SnippetAnimator()

        @JvmStatic
        fun getInstance(): SnippetAnimator = instance
    }
}
