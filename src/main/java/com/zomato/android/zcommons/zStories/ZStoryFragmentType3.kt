package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.camera.camera2.internal.DispatchRunnable3
import androidx.fragment.app.Fragment

/** A story page; its progress bar fills over the story's duration once the page is up. */
class ZStoryFragmentType3 : Fragment() {

    var progressAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val progress = ProgressBar(inflater.context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = STORY_DURATION
            addUpdateListener { progress.progress = it.animatedValue as Int }
        }
        return progress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(DispatchRunnable3(this, 13))
    }

    override fun onDestroyView() {
        progressAnimator?.cancel()
        super.onDestroyView()
    }

    companion object {
        const val STORY_DURATION = 5000L
    }
}
