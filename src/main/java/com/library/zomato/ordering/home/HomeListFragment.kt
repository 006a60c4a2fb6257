package com.library.zomato.ordering.home

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.f1
import androidx.camera.video.q
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The home tab's list of snippets. */
class HomeListFragment : Fragment(), com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ImageTextV2Type18Snippet.Interaction {

    var isPullToRefresh = false
    var lastPosition = -1
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    val repository = HomeListRepository()

    var scrollToTopView: View? = null
    var trackingMetadata: String? = null

    /** The ids of the tabs this list shows (argument "tab_ids"). */
    val tabIds: List<String>
        get() = arguments?.getStringArrayList("tab_ids") ?: emptyList()

    /** Loads the list again, with its sub-tabs. */
    fun refreshSubTabs() {
        getViewModel().reloadRequests.value = Unit
    }

    /** The parent told of each state of the stories fetched for a tapped story. */
    interface StoriesResourceListener {
        fun onStoriesResource(resource: com.zomato.commons.network.Resource<*>)
    }

    /** Told when the list is to go back to its top. */
    interface ScrollToTopListener {
        fun onScrollToTop()
    }

    fun trackingSource(): String = arguments?.getString("source") ?: "home"

    /** The parent fragment, else the activity, when it is a [type]. */
    fun <T> getFromParent(type: Class<T>): T? =
        (parentFragment?.takeIf { type.isInstance(it) } ?: activity?.takeIf { type.isInstance(it) })?.let { type.cast(it) }

    /** Shows [tag] as the list's scroll-to-top pill; a tap on it takes the list back to its top. */
    fun showScrollToTop(view: View, tag: TagData) {
        scrollToTopView = view
        view.visibility = View.VISIBLE
        view.setOnClickListener(ThankYouClickListener(3, tag, this))
    }

    private val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers.get(this))

    fun getAdapter(): com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter = adapter

    /** Near the list's end: load the next page, marked started once the list is idle. */
    fun onLoadMore() {
        swipeRefreshLayout?.post(androidx.camera.camera2.internal.m(this, 8))
    }

    val handler: Handler? = Handler(Looper.getMainLooper())

    /** A step left for the list's next frame. */
    var pendingTask: Runnable? = null

    /** Runs [task] once the queued list work has run. */
    fun postTask(task: Runnable) {
        val previous = pendingTask
        pendingTask = if (previous == null) task else Runnable { previous.run(); task.run() }
        handler?.post(androidx.camera.core.GuardedTaskRunnable(this, 6))
    }

    fun refreshList() = adapter.notifyDataSetChanged()

    /** A tapped story card opens its line's stories once they load. */
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) = getViewModel().loadStories(data, adapter.items)

    /** The story card [storyId] shows its loading animation, then [status]. */
    fun updateStoryStatus(status: ProgressiveImageView.Status?, storyId: String?) {
        adapter.items.firstOrNull { it is V2ImageTextSnippetDataType17 && it.id == storyId }
            ?.let { handler?.post(q(it, 1, this, status)) }
    }

    /** The home story line's cards. */
    val storyLineAdapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))

    fun getStorySnippets(): List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData> = storyLineAdapter.items

    /** The stories were reordered: the story line is drawn again. */
    fun onStoriesUpdated(stories: List<V2ImageTextSnippetDataType17>) {
        storyLineAdapter.notifyDataSetChanged()
    }

    /** The overlay over the list; a failed load shows its no-content view. */
    var nitroOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null

    /** The no-content view of a failed load, titled with [message]. */
    fun buildNoContentViewData(message: String?): com.zomato.android.zcommons.nocontentview.NoContentViewData =
        com.zomato.android.zcommons.nocontentview.NoContentViewData().apply {
            type = 1
            title = message ?: ""
        }

    /** The error is on screen: the pull-to-refresh spinner stops. */
    fun onErrorShown() {
        isPullToRefresh = false
        swipeRefreshLayout?.isRefreshing = false
    }

    fun getViewModel(): HomeListViewModel = ViewModelProvider(this).get(HomeListViewModel::class.java)

    fun getHomeViewModel(): HomeListViewModel = getViewModel()

    /** The list's view while it is up; null once it is destroyed. */
    var binding: View? = null

    /** How long the held-back item waits after the list shows, in ms. */
    val showItemDelay = 1000L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.FrameLayout(inflater.context).also { binding = it }.apply {
            addView(SwipeRefreshLayout(inflater.context).also {
                swipeRefreshLayout = it
                it.addView(androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
                    layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
                    adapter = this@HomeListFragment.adapter
                })
            })
            addView(com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).also {
                it.setItem(com.zomato.android.zcommons.overlay.NitroOverlayData())
                nitroOverlay = it
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefreshLayout?.setOnRefreshListener(f1(this))
        // A failed load switches the overlay to its error view; a loaded one shows its rows.
        repository.getHomeDataLiveData().observe(viewLifecycleOwner) {
            if (it.status == com.zomato.commons.network.Resource.Status.ERROR) view.post(androidx.camera.core.z0(5, this, it.message))
            (it.data as? List<*>)?.let { rows -> adapter.setData(rows) }
        }
        // A reload asks the search page the list sits on for its results again.
        getViewModel().reloadRequests.observe(viewLifecycleOwner) {
            getFromParent(com.library.zomato.ordering.searchv14.SearchV14Fragment::class.java)?.getSearchViewModel()?.refreshWithAppliedFilterOrGetInitalData()
        }
        repository.invalidCacheUsedLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
        getViewModel().storiesSeenLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 6))
        getViewModel().zStoriesResourceLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 9))
        com.zomato.commons.events.EventBus.register(com.zomato.ui.lib.data.action.RefreshSubTabsEvent, refreshSubTabsObserver)
        com.zomato.commons.events.EventBus.register(com.zomato.android.zcommons.utils.SearchResultRefreshEvent, refreshSearchObserver)
        com.zomato.commons.events.EventBus.register(com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemEvent, addSnippetObserver)
        handler?.postDelayed(androidx.camera.camera2.internal.DispatchRunnable3(this, 8), showItemDelay)
    }

    companion object {
        /** Runs the step left for the list's next frame, once. */
        @JvmStatic
        fun runPostedTask(fragment: HomeListFragment) {
            val task = fragment.pendingTask ?: return
            fragment.pendingTask = null
            task.run()
        }

        /** The search page changed: the list loads again, shown as a pull to refresh. */
        @JvmStatic
        fun refreshSearch(fragment: HomeListFragment) {
            fragment.isPullToRefresh = true
            fragment.refreshSubTabs()
        }
    }

    /** Hears the sub-tab refresh events while the view is up. */
    private val refreshSubTabsObserver = androidx.camera.camera2.internal.i0(this, 13)

    /** Hears the search page's refresh requests and the snippets to add to the list, while the view is up. */
    private val refreshSearchObserver = com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 8)
    private val addSnippetObserver = com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 11)

    override fun onDestroyView() {
        com.zomato.commons.events.EventBus.unregister(com.zomato.ui.lib.data.action.RefreshSubTabsEvent, refreshSubTabsObserver)
        com.zomato.commons.events.EventBus.unregister(com.zomato.android.zcommons.utils.SearchResultRefreshEvent, refreshSearchObserver)
        com.zomato.commons.events.EventBus.unregister(com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemEvent, addSnippetObserver)
        binding = null
        super.onDestroyView()
    }
}
