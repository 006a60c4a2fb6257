package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A video on the order-tracking page; its play button hides itself and tells the [Interaction] to play. */
class CrystalVideoSnippetType1(context: Context, val interaction: Interaction?) : FrameLayout(context) {

    interface Interaction {
        fun onVideoPlayRequested()
    }

    val playButton = View(context).also { it.setOnClickListener(MultiTargetClickListener(this, 25)); addView(it) }

    init {
        setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this, 6))
    }

    companion object {
        /** A tap on the video plays it, as its play button does. */
        @JvmStatic
        fun handleClick(snippet: CrystalVideoSnippetType1) = onPlayClicked(snippet)

        @JvmStatic
        fun onPlayClicked(snippet: CrystalVideoSnippetType1) {
            snippet.playButton.visibility = View.GONE
            snippet.interaction?.onVideoPlayRequested()
        }
    }
}
