package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import com.library.zomato.ordering.data.BookmarkStatusEvent
import com.zomato.commons.events.EventBus
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** One tab of the menu: its rows, updated in place by item payloads. */
open class MenuTabFragment : Fragment() {
    /** The sticky tabs over the list, its container, and the search filters under it. */
    val stickyTabSnippetType5: com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5 by lazy {
        com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5(requireContext())
    }
    var tabContainer: android.view.View? = null
    val searchFilterView: android.view.View by lazy { android.widget.FrameLayout(requireContext()) }
    var searchFilterTopPadding: Int? = null
    /** The sticky tabs' height, measured once, and the helper that folds them to it. */
    var stickyTabHeight: Int? = null
    var expandCollapseViewUtil: ExpandCollapseViewUtil? = null

    /** Folds and unfolds a view between 0 and [expandedHeight]. */
    class ExpandCollapseViewUtil(val view: android.view.View) {
        var expandedHeight = 0
    }

    /** Implemented by a host activity that turns on removing items from the favourites. */
    interface ActivityFlagProvider {
        fun isFlagEnabled(): Boolean
    }

    var adapter: UniversalAdapter? = null
    var viewModel: com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl? = null
    private val bookmarkObserver = ObserverDispatcher(this, 16)

    /** The menu page's view model, when the tab is shown on the menu page. */
    val menuViewModel: com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl?
        get() = (parentFragment as? MenuFragment)?.viewModel

    /** The tab's sticky tabs, as the server sends them. */
    val stickyTabsLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.lib.snippets.SnippetResponseData?>()

    /** Add-ons recommended for an item just added: offered in a dialog a moment later. */
    val addOnRecommendationLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.data.OpenAddOnRecommendationModel>()
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel == null) viewModel = menuViewModel?.tabFragmentViewModel
        menuViewModel?.maxQuantityLiveData?.observe(this, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 15))
        menuViewModel?.menuRepository?.menuLiveData?.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 15))
        stickyTabsLD.observe(this, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 14))
        addOnRecommendationLD.observe(this) { handler.postDelayed(androidx.camera.camera2.internal.w(7, this, it), 100L) }
        // An added item's add-ons are offered on the menu's search while it is open, else on the tab.
        menuViewModel?.addOnRecommendationEvent?.observe(this) {
            val search = parentFragment?.childFragmentManager?.findFragmentByTag(MenuSearchFragment::class.java.name) as? MenuSearchFragment
            if (search != null) search.addOnRecommendationLD.value = it else addOnRecommendationLD.value = it
        }
        EventBus.register(BookmarkStatusEvent, bookmarkObserver)
        viewModel?.refreshShimmerLD?.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 12))
        hideSeparatorLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 19))
        viewModel?.menuColorConfigLD?.observe(this, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 15))
        itemPayloadLD.observe(this, com.library.zomato.ordering.gifting.GiftingObserver(1, this,
            androidx.lifecycle.ViewModelProvider(requireActivity())[com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel::class.java]))
        // The menu's item updates reach the tab's rows.
        menuViewModel?.updateItemEvent?.observe(this) { itemPayloadLD.value = it }
    }

    /** Item payloads for the tab's rows; one that removes items also reaches the favourites. */
    val itemPayloadLD = androidx.lifecycle.MutableLiveData<Any?>()

    /** The tab's page: its list of rows. */
    lateinit var root: android.view.View

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        smoothScroller = androidx.recyclerview.widget.LinearSmoothScroller(inflater.context)
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            adapter = this@MenuTabFragment.adapter
        }
        (stickyTabSnippetType5.parent as? android.view.ViewGroup)?.removeView(stickyTabSnippetType5)
        root = android.widget.FrameLayout(inflater.context).apply { addView(recyclerView); addView(stickyTabSnippetType5, -1, -2) }
        return root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandCollapseViewUtil = ExpandCollapseViewUtil(stickyTabSnippetType5)
        // Posted so the sticky tabs are measured first.
        stickyTabSnippetType5.post(androidx.camera.core.i0(this, 7))
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        EventBus.unregister(BookmarkStatusEvent, bookmarkObserver)
        super.onDestroy()
    }
    lateinit var recyclerView: RecyclerView
    lateinit var smoothScroller: RecyclerView.SmoothScroller

    /** Follows a programmatic scroll of the tab's list and lets go of the list once it stops. */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) recyclerView.removeOnScrollListener(this)
        }
    }

    /** Brings row [position] of the tab's list into view, once the list is laid out. */
    fun scrollToPosition(position: Int) {
        recyclerView.post(androidx.camera.camera2.internal.compat.c0(8, this, position))
    }

    /** Rebinds the tab's rows with [payload]. */
    fun handleItemPayload(payload: Any) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, payload) }
    }

    /** A row's separator is to be hidden, or a hidden one shown (its list rebinds with the payload). */
    val hideSeparatorLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload?>()

    fun hideSeparator(payload: com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload) {
        adapter?.let { if (payload.position in 0 until it.itemCount) it.notifyItemChanged(payload.position, payload) }
    }

    /** The menu's rows learn an item's maximum quantity (rebound with the payload). */
    fun handleMaxQuantityAllowed(payload: com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload) = handleItemPayload(payload)

    companion object
}
