/*
 * Builds the feed screen in code, with an information strip above the feed list and a loader and
 * error overlay laid over both, all inside a pull-to-refresh container. The fragment's view model
 * owns the feed. The fragment watches the view model's overlay state to drive the overlay and stop
 * the refresh spinner, and it passes the view model's list actions to the recycler view. The feed
 * is fetched only while the view model holds no rows.
 */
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
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** The quick-delivery feed list; pulling it down refreshes the feed. */
class FeedFragment : Fragment() {

    /**
     * Created on first access and scoped to this fragment, so the same instance outlives view
     * recreation while the fragment lives.
     */
    private val feedViewModel: FeedViewModel by lazy { ViewModelProvider(this).get(FeedViewModel::class.java) }

    fun getViewModel(): FeedViewModel = feedViewModel

    /**
     * Both bindings are set in onCreateView and are null before it runs.
     */
    var listBinding: FeedListBinding? = null
    var stripBinding: InformationStripBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = FeedListBinding(RecyclerView(inflater.context)).also { listBinding = it }
        val strip = InformationStripBinding(TextView(inflater.context)).also { stripBinding = it }
        return SwipeRefreshLayout(inflater.context).apply {
            setOnRefreshListener(d0(this@FeedFragment))
            addView(android.widget.FrameLayout(inflater.context).apply {
                addView(android.widget.LinearLayout(inflater.context).apply {
                    orientation = android.widget.LinearLayout.VERTICAL
                    addView(strip.root)
                    addView(list.root)
                })
                // Fills the overlay property declared below; the overlay is added last, so it
                // draws above the strip and the list.
                addView(NitroOverlay<NitroOverlayData>(inflater.context).also { this@FeedFragment.overlay = it })
            })
        }
    }

    /** The loader and the error view (with its retry) over the feed. */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /** The list and the information strip are set up once the view is up; the feed loads (once) and a load ends a pull to refresh. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(t(this, 7))
        val vm = getViewModel()
        // Any overlay update, including one that shows the loader, clears the refreshing flag. The
        // cast holds because onCreateView returns a SwipeRefreshLayout.
        vm.overlayLD.observe(viewLifecycleOwner) {
            overlay?.setItem(it)
            (view as SwipeRefreshLayout).isRefreshing = false
        }
        // A scroll-to-top action after a refresh reaches the list only through this observer.
        listBinding?.let { BaseRecyclerViewInitializerImpl(it.recyclerView).observeActions(viewLifecycleOwner, vm.rvActions) }
        // A null value means no rows have arrived yet, so a recreated view keeps the feed already
        // loaded instead of fetching it again.
        if (vm.universalListUpdateEvent.value == null) vm.fetchData()
    }
}
