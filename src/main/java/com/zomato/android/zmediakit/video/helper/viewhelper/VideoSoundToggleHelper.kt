package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.google.android.exoplayer2.SimpleExoPlayer
import com.application.zomato.language.sideProfile.TaggedClickListener

/** The sound button of a video: a tap mutes a playing sound, or turns a muted one up. */
class VideoSoundToggleHelper(val soundToggle: View, val playerVm: PlayerVm) {

    /** The video's player. */
    class PlayerVm(var player: SimpleExoPlayer? = null)

    init {
        soundToggle.setOnClickListener(TaggedClickListener(this, 18))
    }
}
