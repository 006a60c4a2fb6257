package com.zomato.gamification.trivia.quiz

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A trivia question card; it fades in once it is attached. */
class TriviaQuizView(context: Context) : FrameLayout(context) {
    /** Fades the card in ([show]) or out over 300 ms; not started. */
    fun buildAnimator(show: Boolean): Animator =
        ObjectAnimator.ofFloat(this, View.ALPHA, if (show) 0f else 1f, if (show) 1f else 0f).setDuration(300L)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(androidx.room.s(this, 11))
    }
}
