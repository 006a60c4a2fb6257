package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.user.profile.view.ClickDispatcher

/** A story page (type 3); a tap on the story pauses it. */
class ZStoryFragmentType3 : Fragment() {

    var isPaused = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { setOnClickListener(ClickDispatcher(this@ZStoryFragmentType3, 16)) }

    fun pauseStory() {
        isPaused = true
    }
}
