package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlayerHelper

/** A video snippet's state: the player that plays it. */
open class VideoViewModel(var playerHelper: PlayerHelper? = null) {
    /** Set once the user closed the video. */
    var isClosed = false
        private set

    fun onCloseClicked() {
        isClosed = true
    }

    /** A tap on the player's frame pauses a playing video and plays a paused one. */
    fun onPlayerContainerClicked() {
        val player = playerHelper ?: return
        if (player.isPlaying()) player.pause() else player.play()
    }
}
