package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel

/** Video playback helpers. */
object VideoPlaybackHelper {
    object Controls {
        /** Plays or pauses the view model's video. */
        @JvmStatic
        fun setPlaying(viewModel: VideoViewModel, playing: Boolean) {
            val player = viewModel.playerHelper ?: return
            if (playing) player.play() else player.pause()
        }
    }
}
