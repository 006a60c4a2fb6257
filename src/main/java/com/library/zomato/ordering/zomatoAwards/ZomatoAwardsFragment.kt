/*
 * Shows the awards page: a collapsing app bar over a pull-to-refresh RecyclerView, with an overlay
 * stacked on top that starts hidden. Data flows from AwardsService into the view model's headerLD
 * and snippetsLD, and on to observers bound in onViewCreated. A swipe only posts to reloadLD, and
 * that field's observer decides what a reload does. Selecting a category sets categoryLoaderLD to
 * true, and onCategoryLoaded sets it to false. Header snippet clicks resolve their action against
 * the host activity.
 */
package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.tabbed.home.LiveDataObserver
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.application.zomato.app.answerOrNullOnMain
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The awards page: its snippets in a pull-to-refresh list, under an overlay while loading. */
class ZomatoAwardsFragment : Fragment(), com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType5.Interaction {

    /**
     * Scoped to the fragment, so loaded values survive configuration changes and are redelivered
     * to the new view's observers.
     */
    class AwardsViewModel : ViewModel() {
        /** The page's snippets as loaded. */
        val snippetsLD = MutableLiveData<ArrayList<SnippetResponseData>?>()
        private val snippetMap = HashMap<String, SnippetResponseData>()
        private val snippetListMap = HashMap<String, ArrayList<SnippetResponseData>>()
        private val snippetList = ArrayList<SnippetResponseData>()

        /**
         * These getters return the same mutable instances, not copies, so callers change the view
         * model's own collections.
         */
        fun snippetMap(): HashMap<String, SnippetResponseData> = snippetMap
        fun snippetListMap(): HashMap<String, ArrayList<SnippetResponseData>> = snippetListMap
        fun snippetList(): ArrayList<SnippetResponseData> = snippetList

        /** The collapsing header's snippet as loaded. */
        val headerLD = MutableLiveData<SnippetResponseData?>()

        /** The awards page on the app's network client: its header and its snippets. */
        interface AwardsService {
            @retrofit2.http.GET("awards")
            fun getAwards(): retrofit2.Call<AwardsPage>
        }

        /**
         * Either field may be absent, and then reaches observers as null.
         */
        class AwardsPage(val header: SnippetResponseData? = null, val results: ArrayList<SnippetResponseData>? = null)

        fun fetchData() {
            /**
             * A null answer sets both the header and the snippets to null. Observers receive that
             * like any other value.
             */
            CommonsServiceLocator.createService(AwardsService::class.java).getAwards().answerOrNullOnMain {
                headerLD.value = it?.header
                snippetsLD.value = it?.results
            }
        }

        /** The award category picked; a loader row shows under it while its snippets load. */
        private var selectedCategory: ZomatoAwardsCategoryData? = null
        val categoryLoaderLD = MutableLiveData<Boolean>()

        fun getSelectedCategory(): ZomatoAwardsCategoryData? = selectedCategory

        /**
         * Sets the loader flag on every call, even when the same category is picked again.
         */
        fun onCategorySelected(category: ZomatoAwardsCategoryData) {
            selectedCategory = category
            categoryLoaderLD.value = true
        }

        fun onCategoryLoaded() {
            categoryLoaderLD.value = false
        }
    }

    /** Shows the snippets' rows. */
    class AwardsAdapter(interaction: Any? = null) : UniversalAdapter(UiKitRenderers.get(interaction)) {
        /**
         * Rows without snippetData are dropped, so adapter positions can differ from list indices.
         * For example, three snippets where the second has no data give two rows.
         */
        fun updateItems(list: List<SnippetResponseData>) = setData(list.mapNotNull { it.snippetData })
    }

    var viewModel: AwardsViewModel? = null
    /**
     * Carries no data. LiveData notifies on every set, even of an equal value, so each swipe
     * reaches the observer.
     */
    val reloadLD = MutableLiveData<Unit>()
    /**
     * Created once per fragment instance and reused by every RecyclerView the fragment builds.
     * This fragment is passed as the interaction.
     */
    var adapter: AwardsAdapter? = AwardsAdapter(this)

    /** The shimmer rows shown under a category while it loads. */
    val loaderItems = ArrayList<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>()

    /** The list position of the category row [categoryId]; null when it is not shown. */
    fun getCategoryPosition(categoryId: String?): Int? =
        adapter?.items?.indexOfFirst { it is ZomatoAwardsCategoryData && it.categoryId == categoryId }?.takeIf { it >= 0 }
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Added last to the root, so it draws above the list when shown.
     */
    lateinit var parentOverlay: View

    /** The collapsing header: its bar, the header shown once collapsed, and the expanded image. */
    lateinit var headerRoot: com.google.android.material.appbar.AppBarLayout
    lateinit var header: com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType5
    lateinit var expandedHeaderImage: android.widget.ImageView

    /**
     * Null data is passed straight to setImageData.
     */
    fun setExpandedHeader(data: com.zomato.ui.atomiclib.data.image.ImageData?) {
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.setImageData(expandedHeaderImage, data)
    }

    override fun onHeaderSnippetType5Clicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        // activity is null once the fragment is detached. The resolver gets whatever value applies
        // at click time.
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        swipeRefreshLayout = SwipeRefreshLayout(context).apply {
            setOnRefreshListener { reloadLD.value = Unit }
            // The list uses the fragment's single adapter, so its items persist across view
            // recreation.
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@ZomatoAwardsFragment.adapter })
        }
        parentOverlay = FrameLayout(context).apply { visibility = View.GONE }
        expandedHeaderImage = android.widget.ImageView(context)
        header = com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType5(context)
        headerRoot = com.google.android.material.appbar.AppBarLayout(context).apply { addView(expandedHeaderImage); addView(header) }
        // -1 is MATCH_PARENT for both width and height. The overlay, added second, covers the
        // column.
        return FrameLayout(context).apply { addView(com.zomato.ui.atomiclib.utils.column(headerRoot, swipeRefreshLayout, fill = swipeRefreshLayout), -1, -1); addView(parentOverlay) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers below are bound to viewLifecycleOwner. They are removed when the view is
        // destroyed, so a recreated view does not collect duplicates.
        val viewModel = ViewModelProvider(this).get(AwardsViewModel::class.java)
        this.viewModel = viewModel
        viewModel.snippetsLD.observe(viewLifecycleOwner, LiveDataObserver(this, 19))
        // The reload observer is ObserverDispatcher2, built with this fragment and the code 18.
        reloadLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 18))
        viewModel.headerLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 20))
        viewModel.categoryLoaderLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 20))
        // Fetches on a fresh start, or after a restore when nothing is loaded. A failed load
        // leaves snippets null, so recreation tries again. Loaded results are reused without a new
        // request.
        if (savedInstanceState == null || viewModel.snippetsLD.value == null) viewModel.fetchData()
    }

    companion object
}
