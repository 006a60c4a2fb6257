/*
 * A horizontal progress bar that animates from its current progress to a target instead of jumping
 * there.
 */
package com.zomato.gamification.handcricket.lobby

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ProgressBar

/** The lobby's horizontal progress bar, filled with an animation. */
class LobbyProgressBar(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
    fun animateProgress(progress: Long, durationMs: Long) {
        // The target is narrowed with toInt, so animating from 20 to 80 moves the bar through
        // every value over durationMs.
        ObjectAnimator.ofInt(this, "progress", this.progress, progress.toInt()).setDuration(durationMs).start()
    }
}
