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

    /** Implemented by a host activity that turns on removing items from the favourites. */
    interface ActivityFlagProvider {
        fun isFlagEnabled(): Boolean
    }

    var adapter: UniversalAdapter? = null
    private val bookmarkObserver = ObserverDispatcher(this, 16)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(BookmarkStatusEvent, bookmarkObserver)
    }

    override fun onDestroy() {
        EventBus.unregister(BookmarkStatusEvent, bookmarkObserver)
        super.onDestroy()
    }
    lateinit var recyclerView: RecyclerView

    /** The sticky tab row over the menu, its container, and the search and filter bar under them. */
    lateinit var stickyTabSnippetType5: com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
    var tabContainer: android.view.View? = null
    lateinit var searchFilterView: android.view.View
    var searchFilterTopPadding: Int? = null

    /** The sticky tab row's measured height, once known. */
    var stickyTabHeight: Int? = null
    var expandCollapseViewUtil: com.library.zomato.ordering.utils.ExpandCollapseViewUtil? = com.library.zomato.ordering.utils.ExpandCollapseViewUtil()

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        val context = inflater.context
        stickyTabSnippetType5 = com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5(context)
        searchFilterView = android.view.View(context)
        recyclerView = RecyclerView(context)
        return android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(android.widget.FrameLayout(context).also { tabContainer = it; it.addView(stickyTabSnippetType5) })
            addView(searchFilterView)
            addView(recyclerView)
        }
    }
    lateinit var smoothScroller: RecyclerView.SmoothScroller

    /** Follows a programmatic scroll of the tab's list and lets go of the list once it stops. */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) recyclerView.removeOnScrollListener(this)
        }
    }

    /** Rebinds the tab's rows with [payload]. */
    fun handleItemPayload(payload: Any) {
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, payload) }
    }

    /** The menu's rows learn an item's maximum quantity (rebound with the payload). */
    fun handleMaxQuantityAllowed(payload: com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload) = handleItemPayload(payload)
}
