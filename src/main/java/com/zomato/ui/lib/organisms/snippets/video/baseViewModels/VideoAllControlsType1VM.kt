package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

/** A video snippet with all playback controls, which hide a moment after they were shown. */
class VideoAllControlsType1VM : BaseVideoVM() {
    var controlsVisible = true
        private set

    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Shows the controls; they hide again after 3 s. */
    fun showControls() {
        controlsVisible = true
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(androidx.room.s(this, 15), 3000L)
    }

    fun hideControls() {
        controlsVisible = false
    }
}
