package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.DispatchRunnable3
import androidx.fragment.app.Fragment
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.ui.atomiclib.utils.artSized

/**
 * The menu's stories, one at a time; a tap on the right half shows the next, past the last the page closes.
 * Once shown, its header nudges up to hint that it scrolls away.
 */
class MenuStoriesFragment : Fragment() {

    var storyCount = 0
    var currentStoryIndex = 0
        private set

    var nextButton: View? = null
    var headerView: View? = null

    /** Fills the story's progress bar over [STORY_DURATION]; it starts once the page is laid out. */
    var storyAnimator: android.animation.Animator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storyCount = arguments?.getInt(ARG_STORY_COUNT) ?: 0
        val next = View(inflater.context).also { it.setOnClickListener(ClickDispatcher(this, 9)) }
        nextButton = next
        val header = View(inflater.context)
        headerView = header
        val progress = View(inflater.context).apply { pivotX = 0f; scaleX = 0f }
        storyAnimator = android.animation.ObjectAnimator.ofFloat(progress, View.SCALE_X, 0f, 1f).setDuration(STORY_DURATION)
        // The story fills the page; its next icon stands at the middle of its end side, its progress bar at its top.
        return FrameLayout(inflater.context).apply {
            addView(FrameLayout(inflater.context).apply { id = com.application.zomato.R.id.menu_story_container }, -1, -1)
            addView(next, next.artSized(com.application.zomato.R.drawable.placeholder_action, android.view.Gravity.END or android.view.Gravity.CENTER_VERTICAL))
            addView(header)
            addView(progress, -1, resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_micro))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView?.postDelayed(DispatchRunnable3(this, 10), HEADER_NUDGE_DELAY)
        // The story shown: its item, whose count follows the cart.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(com.application.zomato.R.id.menu_story_container, MenuStoriesItemFragment()).commitNow()
        view.post(androidx.camera.core.i0(this, 6))
    }

    fun openNextStory() {
        if (currentStoryIndex < storyCount - 1) currentStoryIndex++ else activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        const val ARG_STORY_COUNT = "story_count"
        const val HEADER_NUDGE_DELAY = 1000L
        const val STORY_DURATION = 5000L
    }
}
