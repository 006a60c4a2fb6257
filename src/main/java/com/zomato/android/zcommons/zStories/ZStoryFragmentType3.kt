/*
 * Shows a type-3 story page built in code: a clickable root frame, a share image when
 * ZStoryType3Data is passed, and a horizontal progress bar. A ValueAnimator drives the bar from 0
 * to 100 over STORY_DURATION. onViewCreated posts a runnable on the view, so it runs after layout.
 * pauseStory pauses the animator and marks isPaused, and onDestroyView cancels it.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.camera2.internal.DispatchRunnable3
import androidx.fragment.app.Fragment
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data

/**
 * A story page (type 3, argument [ARG_STORY_DATA]); its progress bar fills over the story's duration once the page
 * is up, a tap on the story pauses it, its share icon runs the share action.
 */
class ZStoryFragmentType3 : Fragment() {

    /**
     * Becomes true only in pauseStory; nothing in this class sets it back to false.
     */
    var isPaused = false
        private set

    /**
     * Rebuilt on every onCreateView, so each view has its own animator; onDestroyView cancels it.
     */
    var progressAnimator: ValueAnimator? = null

    /** The story's progress bar. */
    var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context).apply { setOnClickListener(ClickDispatcher(this@ZStoryFragmentType3, 16)) }
        // A max of 100 matches the animator's 0 to 100 range, so each value is a percentage; 2500
        // ms into the 5000 ms run the default interpolator gives 50.
        val progress = ProgressBar(inflater.context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        progressBar = progress
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = STORY_DURATION
            // Updates the local bar it was built with rather than the progressBar field.
            addUpdateListener { progress.progress = it.animatedValue as Int }
        }
        (arguments?.getSerializable(ARG_STORY_DATA) as? ZStoryType3Data)?.let { story ->
            ImageView(inflater.context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); root.addView(it) }.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(10, story, this))
        }
        root.addView(progress)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view.post runs the runnable after the view is attached and laid out.
        view.post(DispatchRunnable3(this, 13))
    }

    fun pauseStory() {
        isPaused = true
        // Pausing keeps the current value so a resume continues from it; on an animator that has
        // not started, pause does nothing.
        progressAnimator?.pause()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, so updates stop reaching a bar that is no longer shown.
        progressAnimator?.cancel()
        super.onDestroyView()
    }

    companion object {
        const val ARG_STORY_DATA = "story_data"
        /**
         * In milliseconds: the progress bar's full run.
         */
        const val STORY_DURATION = 5000L
    }
}
