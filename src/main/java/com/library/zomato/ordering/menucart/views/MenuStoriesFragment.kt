package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.user.profile.view.ClickDispatcher

/** The menu's stories, one at a time; a tap on the right half shows the next, past the last the page closes. */
class MenuStoriesFragment : Fragment() {

    var storyCount = 0
    var currentStoryIndex = 0
        private set

    var nextButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storyCount = arguments?.getInt(ARG_STORY_COUNT) ?: 0
        val next = View(inflater.context).also { it.setOnClickListener(ClickDispatcher(this, 9)) }
        nextButton = next
        return FrameLayout(inflater.context).apply { addView(next) }
    }

    fun openNextStory() {
        if (currentStoryIndex < storyCount - 1) currentStoryIndex++ else activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        const val ARG_STORY_COUNT = "story_count"
    }
}
