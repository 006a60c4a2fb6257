package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A video player view: its controls overlay hides a while after it is shown, while the video plays. */
class ZomatoVideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The player's state: whether it plays. */
    class PlayerViewModel {
        var isPlaying = false

        /** The overlay hides only while the video plays. */
        fun shouldHideOverlay(): Boolean = isPlaying
    }

    val viewModel = PlayerViewModel()

    var overlayView: View? = View(context).also { addView(it) }

    /** Shows the overlay; it hides after [delayMs] if the video is playing then. */
    fun showOverlay(delayMs: Long) {
        overlayView?.visibility = View.VISIBLE
        postDelayed(androidx.camera.core.GuardedTaskRunnable(this, 12), delayMs)
    }
}
