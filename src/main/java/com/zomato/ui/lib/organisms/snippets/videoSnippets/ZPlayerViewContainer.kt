package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoViewModel

/** The frame around a video player; a tap on it goes to the video's view model. */
class ZPlayerViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var videoViewModel: VideoViewModel? = null

    /** The player's controls, which hide a moment after they show. */
    val controls = android.view.View(context).also { addView(it) }
    val controlsRenderer = com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRenderer(controls)

    /** Plays [data] with all its controls, which show first. */
    fun setData(data: com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData) {
        val viewModel = com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM()
        videoViewModel = viewModel
        viewModel.setData(data)
        viewModel.showControls()
        controlsRenderer.showControls()
    }

    init {
        setOnClickListener(ImageCollectionType1ClickListener(this, PLAYER_CONTAINER_CLICK_TYPE))
    }

    companion object {
        /** Any kind the listener does not name goes to the player container. */
        const val PLAYER_CONTAINER_CLICK_TYPE = -1
    }
}
