package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.video.t
import androidx.camera.view.d0
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.databinding.FeedListBinding
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daldelia.quickdelivery.ui.screens.feed.viewmodels.FeedViewModel

/** The quick-delivery feed list; pulling it down refreshes the feed. */
class FeedFragment : Fragment() {

    private val feedViewModel: FeedViewModel by lazy { ViewModelProvider(this).get(FeedViewModel::class.java) }

    fun getViewModel(): FeedViewModel = feedViewModel

    var listBinding: FeedListBinding? = null
    var stripBinding: InformationStripBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = FeedListBinding(RecyclerView(inflater.context)).also { listBinding = it }
        val strip = InformationStripBinding(TextView(inflater.context)).also { stripBinding = it }
        return SwipeRefreshLayout(inflater.context).apply {
            setOnRefreshListener(d0(this@FeedFragment))
            addView(android.widget.LinearLayout(inflater.context).apply {
                orientation = android.widget.LinearLayout.VERTICAL
                addView(strip.root)
                addView(list.root)
            })
        }
    }

    /** The list and the information strip are set up once the view is up. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(t(this, 7))
    }
}
