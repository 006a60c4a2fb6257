package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers


/** Plays and pauses a video. */
interface PlayerHelper {
    fun isPlaying(): Boolean
    fun play()
    fun pause()
}
