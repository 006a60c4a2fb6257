package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.View
import androidx.camera.camera2.internal.SwitchRunnable2

/** Shows a video's player [controls]; with [autoHideControls], shown controls go after [autoHideDelayMs]. */
class VideoViewRenderer(val controls: View, var autoHideControls: Boolean = true, val autoHideDelayMs: Long = 3000L) {

    /** Fades the controls to an alpha. */
    class ControlsHelper(private val controls: View) {
        fun animateTo(alpha: Float) {
            controls.animate().alpha(alpha).start()
        }
    }

    private val controlsHelper = ControlsHelper(controls)

    private val hideControlsRunnable = SwitchRunnable2(this, 17)

    /** Times the controls were hidden on their own. */
    var controlsHiddenCount = 0
        private set

    fun getControlsHelper(): ControlsHelper? = controlsHelper

    fun setPlayerControlsVisibility(visible: Boolean) {
        controls.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onControlsHidden() {
        controlsHiddenCount++
    }

    /** Shows the controls; they hide again after the delay when auto-hiding. */
    fun showControls() {
        setPlayerControlsVisibility(true)
        controls.removeCallbacks(hideControlsRunnable)
        controls.postDelayed(hideControlsRunnable, autoHideDelayMs)
    }
}
