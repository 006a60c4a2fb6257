package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.d0
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daldelia.quickdelivery.ui.screens.feed.viewmodels.FeedViewModel

/** The quick-delivery feed list; pulling it down refreshes the feed. */
class FeedFragment : Fragment() {

    private val feedViewModel: FeedViewModel by lazy { ViewModelProvider(this).get(FeedViewModel::class.java) }

    fun getViewModel(): FeedViewModel = feedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).apply { setOnRefreshListener(d0(this@FeedFragment)) }
}
