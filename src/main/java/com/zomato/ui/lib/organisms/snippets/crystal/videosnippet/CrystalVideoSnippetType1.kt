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

    /** The video's row. */
    class Data : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    val playButton = View(context).also { it.setOnClickListener(MultiTargetClickListener(this, 25)); addView(it) }

    init {
        setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener(this, 6))
    }

    /** A step left for the snippet's next frame. */
    var pendingTask: Runnable? = null

    /** Runs [task] on the snippet's next frame. */
    fun postTask(task: Runnable) {
        val previous = pendingTask
        pendingTask = if (previous == null) task else Runnable { previous.run(); task.run() }
        post(androidx.camera.core.DispatchingRunnable(this, 15))
    }

    companion object {
        /** Runs the step left for this frame, once. */
        @JvmStatic
        fun runPostedTask(snippet: CrystalVideoSnippetType1) {
            val task = snippet.pendingTask ?: return
            snippet.pendingTask = null
            task.run()
        }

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
