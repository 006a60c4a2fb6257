package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/** A restaurant card's video with a sound toggle; the sound setting is shared by every video. */
class ZV2ResCardVideoView11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Any? = null,
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onMuteButtonClicked(data: ZV2ResCardVideoData11, mute: Boolean)
    }

    var currentData: Any? = null
    val soundButton = View(context)
    /** The card's carousel tile. */
    val carouselTile = com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ResCardCarouselView(context).also { addView(it) }

    init {
        addView(soundButton)
        soundButton.setOnClickListener(ClickDispatchListener(this, 20))
    }

    fun setSoundState(mute: Boolean) {
        VideoPreferences.soundMuted = mute
        soundButton.isActivated = !mute
    }
}

/** The card's video data. */
class ZV2ResCardVideoData11(val videoData: VideoData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    class VideoData(val snippetVideoConfig: SnippetVideoConfig? = null) : java.io.Serializable
    /** hasAudio is 1 when the video has sound. */
    class SnippetVideoConfig(val hasAudio: Int? = null) : java.io.Serializable
}
