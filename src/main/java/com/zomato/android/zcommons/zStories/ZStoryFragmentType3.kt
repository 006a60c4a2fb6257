package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.application.zomato.user.profile.view.ClickDispatcher
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data

/** A story page (type 3, argument [ARG_STORY_DATA]); a tap on the story pauses it, its share icon runs the share action. */
class ZStoryFragmentType3 : Fragment() {

    var isPaused = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context).apply { setOnClickListener(ClickDispatcher(this@ZStoryFragmentType3, 16)) }
        (arguments?.getSerializable(ARG_STORY_DATA) as? ZStoryType3Data)?.let { story ->
            ImageView(inflater.context).also { root.addView(it) }.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(10, story, this))
        }
        return root
    }

    fun pauseStory() {
        isPaused = true
    }

    companion object {
        const val ARG_STORY_DATA = "story_data"
    }
}
