package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.google.android.exoplayer2.ExoPlayer

/** Drives a video view: a tap on it pauses a playing video, or shows the controls and plays. */
class VideoViewHelper(val videoView: View, val controlsView: View, val videoPlayerVm: VideoPlayerVm) {

    /** The video's playback state. */
    class VideoPlayerVm(var exoPlayer: ExoPlayer? = null) {
        var isPlayRequested = false
        val isPlaying: Boolean get() = exoPlayer?.playWhenReady == true

        fun play() {
            isPlayRequested = true
            exoPlayer?.playWhenReady = true
        }
    }

    init {
        videoView.setOnClickListener(MultiTargetClickListener(this, 15))
    }

    fun showControls() {
        controlsView.visibility = View.VISIBLE
    }
}
