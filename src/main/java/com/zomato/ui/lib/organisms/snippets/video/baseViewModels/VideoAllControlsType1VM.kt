package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

/** A video snippet with all playback controls, which hide a moment after they were shown. */
class VideoAllControlsType1VM : BaseVideoVM() {
    var controlsVisible = true
        private set

    fun hideControls() {
        controlsVisible = false
    }
}
