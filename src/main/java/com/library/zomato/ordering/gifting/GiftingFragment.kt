/*
 * Builds the gifting page in code. A FrameLayout holds a grid RecyclerView with a
 * UniversalAdapter, with an overlay, a hidden shimmer and a hidden bottom button stacked above it.
 * A custom factory creates the view model with a new GiftingRepository. onViewCreated observes its
 * rows, loading, overlay, toast and page-response LiveData. The page is fetched on first creation.
 * A postback re-fetch stores the params first so the repository receives them.
 */
package com.library.zomato.ordering.gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.user.drawer.DrawerClickHandler
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The gifting page: a grid of the page's rows. */
class GiftingFragment : Fragment() {
    /**
     * Created in onCreateView, so it is null until the view exists. A rebuilt view gets a new
     * adapter.
     */
    var adapter: UniversalAdapter? = null
    /** The page's bottom button: its click action, or else the page's postback params. */
    var bottomButtonView: View? = null
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var parentOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay

    /** The page's loading shimmer, shown while the page loads. */
    lateinit var shimmerView: com.zomato.ui.atomiclib.molecules.ShimmerView

    /**
     * activity is null once the fragment is detached.
     */
    fun handleClickAction(action: ActionItemData) {
        ActionItemResolver.resolve(action, activity)
    }

    /** Fetches the page again with the [postbackParams] the last page sent. */
    fun handlePostbackParams(postbackParams: String?) {
        // Must come before the fetch, because fetchGiftingPage reads postbackParams from the view
        // model.
        viewModel.postbackParams = postbackParams
        viewModel.fetchGiftingPage()
    }

    val viewModel: GiftFSEViewModelImpl by lazy {
        // A factory is needed because the view model's constructor takes a repository. The cast is
        // unchecked because it returns that type for any requested class.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftFSEViewModelImpl(GiftingRepository()) as T
        }).get(GiftFSEViewModelImpl::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.FrameLayout(inflater.context).apply {
            addView(RecyclerView(inflater.context).also {
                it.layoutManager = SpanLayoutConfigGridLayoutManager(inflater.context, itemProvider = GiftingItemProvider(this@GiftingFragment))
                // The adapter property is set before it is attached, so the rows observer and the
                // list share one instance.
                adapter = UniversalAdapter(UiKitRenderers.get(this@GiftingFragment))
                it.adapter = adapter
            })
            // Views added later draw on top, so the overlay, shimmer and button cover the grid in
            // that order.
            parentOverlay = com.zomato.android.zcommons.overlay.BaseNitroOverlay(inflater.context).also { addView(it) }
            shimmerView = com.zomato.ui.atomiclib.molecules.ShimmerView(inflater.context).apply { visibility = View.GONE }.also { addView(it) }
            bottomButtonView = com.zomato.ui.atomiclib.atom.ZButton(inflater.context).apply { visibility = View.GONE }.also {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the full width
                // at the bottom.
                addView(it, android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM))
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ends these observers with the view, so a rebuilt view
        // does not register them twice.
        viewModel.rvItemsLiveData.observe(viewLifecycleOwner) { adapter?.setData(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 14))
        viewModel.overlayLiveData.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 12))
        viewModel.errorToastLiveData.observe(viewLifecycleOwner) {
            // Null, empty or blank messages show no toast.
            if (!it.isNullOrBlank()) android.widget.Toast.makeText(requireContext(), it, android.widget.Toast.LENGTH_SHORT).show()
        }
        viewModel.pageResponseLiveData.observe(viewLifecycleOwner) {
            (bottomButtonView as? com.zomato.ui.atomiclib.atom.ZButton)?.setButtonData(it.bottomButton)
            // The listener is replaced on each response, so clicks use the latest page.
            bottomButtonView?.setOnClickListener(DrawerClickHandler(1, it, this))
        }
        // Runs only on first creation. After recreation, the retained view model's LiveData
        // redelivers its last values to the new observers.
        if (savedInstanceState == null) viewModel.fetchGiftingPage()
    }
}
