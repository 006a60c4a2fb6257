package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlayerHelper
import com.zomato.ui.lib.organisms.snippets.video.data.SnippetVideoConfig

/** Plays one video url for a snippet (no player engine here: it keeps the play state only). */
class ZExoPlayerViewHelper private constructor(val videoUrl: Uri, val config: SnippetVideoConfig?) : PlayerHelper {
    private var playing = false

    override fun isPlaying() = playing

    override fun play() {
        playing = true
    }

    override fun pause() {
        playing = false
    }

    class Builder {
        var fragmentManager: FragmentManager? = null
        var videoUrl: Uri? = null
        var playerInitializer: SnippetVideoConfig? = null

        /** A helper for the url, or null without a url or a fragment manager to host the player. */
        fun build(): ZExoPlayerViewHelper? {
            val url = videoUrl ?: return null
            fragmentManager ?: return null
            return ZExoPlayerViewHelper(url, playerInitializer)
        }
    }
}
