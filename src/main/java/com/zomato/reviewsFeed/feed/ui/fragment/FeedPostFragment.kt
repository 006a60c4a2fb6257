package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** Writes a feed post; its host hears once the post is submitted. */
class FeedPostFragment : Fragment() {

    /** Each submitted post: whether the info popup is to be shown. */
    val postSubmittedLD = MutableLiveData<Boolean?>()

    /** Implemented by the host that is told when a post went out. */
    interface PostSubmitListener {
        fun onPostSubmitted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postSubmittedLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 27))
    }
}
