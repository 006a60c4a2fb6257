/*
 * Builds the table review page as one vertical column: the loader's title and subtitle, an
 * overlay, a tab strip, a pager of tab lists, a sticky bottom button and an action strip.
 * onViewCreated asks the network client for the page; the answer's loading texts go to
 * loadingTextLD and its page model to pageModelLD. The pager adapter makes one TabFragment per tab
 * title and keeps it by index, so a reload from DineTableReviewViewModelImpl can call fetchData on
 * every tab made so far. The tab lists render snippets that get this fragment as the target of
 * their Interaction callbacks.
 */
package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.application.zomato.app.answerOrNullOnMain
import com.library.zomato.commonskit.CommonsServiceLocator

/** The dining table review page; its loader shows the texts its view model holds. */
class DineTableReviewFragment : Fragment(),
    com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippet.Interaction,
    com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsView.Interaction,
    com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderSnippet.Interaction {

    /**
     * Scoped to the fragment, so the loader texts outlive a recreated view.
     */
    class DineTableReviewViewModel : ViewModel() {
        /** The loader's title and subtitle. */
        val loadingTextsLD = MutableLiveData<Pair<ZTextData?, ZTextData?>>()

        /**
         * Both texts are set together as one pair, so observers update title and subtitle at the
         * same time; either one may be null.
         */
        fun setLoadingTexts(title: ZTextData?, subtitle: ZTextData?) {
            loadingTextsLD.value = title to subtitle
        }
    }

    /**
     * Set in onCreateView and null before it.
     */
    var viewModel: DineTableReviewViewModel? = null

    /** The page's action strip; [actionStripItemLD] updates one of its buttons (index and new data). */
    var actionStripView: com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripView? = null
    /**
     * Observed from onCreateView; a value set before the view exists still arrives once the view
     * observes, but only the latest one.
     */
    val actionStripItemLD = MutableLiveData<Pair<Int, com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7>>()

    /**
     * Each call builds a fresh set of views and replaces the view fields below, so nothing from an
     * earlier view is reused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = TextView(inflater.context)
        val subtitle = TextView(inflater.context)
        viewModel = ViewModelProvider(this)[DineTableReviewViewModel::class.java]
        // Only the text of each ZTextData is copied; because the pair lives in the view model, a
        // new view shows the last pair again.
        viewModel?.loadingTextsLD?.observe(viewLifecycleOwner) {
            title.text = it.first?.text
            subtitle.text = it.second?.text
        }
        val context = inflater.context
        // The overlay and the tab strip start as GONE and take no space until something shows
        // them.
        dineTableReviewPageNitroOverlay = com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(context).apply { visibility = View.GONE }
        pageTabLayout = com.google.android.material.tabs.TabLayout(context).apply { visibility = View.GONE }
        // childFragmentManager makes the tab fragments children of this one, which is how
        // TabFragment reaches this page through parentFragment.
        pagerAdapter = DineTableReviewPagerAdapter(childFragmentManager)
        val pager = androidx.viewpager.widget.ViewPager(context).apply {
            // The pager adds its fragments into its container by id, so it needs one;
            // generateViewId gives an id that does not clash with resource ids.
            id = View.generateViewId()
            adapter = pagerAdapter
        }
        stickyBottomBarView = StickyBottomBarView(context)
        // Registered here, with this view's lifecycle, so strip item updates follow the current
        // view.
        actionStripItemLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 11))
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
            addView(dineTableReviewPageNitroOverlay)
            addView(pageTabLayout)
            addView(pager)
            addView(stickyBottomBarView)
            // The action strip is added last, so it sits at the bottom, and it is stored as it is
            // added.
            actionStripView = com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripView(inflater.context).also { addView(it) }
        }
    }

    /** The page's overlay, tabs, pager and sticky action strip. */
    var dineTableReviewPageNitroOverlay: View? = null
    var pageTabLayout: com.google.android.material.tabs.TabLayout? = null
    /**
     * Null until onCreateView; while it is null, the reload observer's safe call skips the reload.
     */
    var pagerAdapter: DineTableReviewPagerAdapter? = null
    var stickyBottomBarView: StickyBottomBarView? = null

    /** Whether the action strip starts below its place, to slide in once the page has loaded. */
    var animateOnLoad = false

    /** The page's updates. */
    val pageModelLD = MutableLiveData<com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageModelLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 13))
        // Server loader texts go to loadingTextLD, which is separate from the view model's
        // loadingTextsLD that onCreateView binds to the title and subtitle.
        loadingTextLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 11))
        // A dine payment made elsewhere loads the tabs again.
        ViewModelProvider(this)[com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl::class.java].reloadLD
            .observe(viewLifecycleOwner) { pagerAdapter?.fragmentMap?.values?.forEach { it.viewModel.fetchData() } }
        // A null answer changes neither LiveData. The subtitle is only sent along with a title: if
        // loadingTitle is missing, loadingSubtitle is dropped as well.
        CommonsServiceLocator.createService(DineTableReviewService::class.java).getPage().answerOrNullOnMain { page ->
            page?.loadingTitle?.let { loadingTextLD.value = ZTextData.create(0, it) to page.loadingSubtitle?.let { subtitle -> ZTextData.create(0, subtitle) } }
            // The page model is set only when it is present; otherwise the current one stays.
            page?.page?.let { pageModelLD.value = it }
        }
    }

    /** The table review on the app's network client: the page's update, and the loader's title and subtitle. */
    interface DineTableReviewService {
        /**
         * Retrofit resolves this relative path against the client's base URL.
         */
        @retrofit2.http.GET("dine/table_review")
        fun getPage(): retrofit2.Call<DineTableReviewPage>
    }

    /**
     * Every field is optional; a missing page or title just skips its update.
     */
    class DineTableReviewPage(
        val page: com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel? = null,
        val loadingTitle: com.zomato.ui.atomiclib.data.text.TextData? = null,
        val loadingSubtitle: com.zomato.ui.atomiclib.data.text.TextData? = null,
    )

    /** The loader's title and subtitle as the page sends them. */
    val loadingTextLD = MutableLiveData<Pair<ZTextData?, ZTextData?>>()

    /** The page's sticky bottom button. */
    class StickyBottomBarView(context: android.content.Context) : com.zomato.ui.atomiclib.atom.ZButton(context) {
        fun setData(data: com.zomato.ui.atomiclib.data.button.ButtonData?) = setButtonData(data)
    }

    /** The bill's snippets: paying it and its invoice run their actions; a sub-order's header folds its items. */
    override fun onPayBillClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?) =
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(clickAction, activity)

    /**
     * The invoice's right button runs its action with the activity, the same way paying the bill
     * does.
     */
    override fun onRightButtonClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?) =
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(clickAction, activity)

    override fun onHeaderToggled(
        data: com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderSnippet.SubOrderHeaderData,
        position: Int,
        wasExpanded: Boolean,
    ) {}

    /** One tab of the page: its list of the bill's snippets. */
    class TabFragment : DineTableReviewTabFragment() {
        /**
         * Set in onCreateView and null before it.
         */
        var rv: androidx.recyclerview.widget.RecyclerView? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            androidx.recyclerview.widget.RecyclerView(inflater.context).also {
                rv = it
                // If the parent is not a DineTableReviewFragment this is null, and the renderers
                // get null as their interaction target.
                val page = parentFragment as? DineTableReviewFragment
                it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
                val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(listOf(
                    com.library.zomato.ordering.dine.commons.snippets.ZDinePaymentPendingVR(page),
                    com.library.zomato.ordering.dine.commons.snippets.ZDineInvoiceDetailsVR(page),
                    com.library.zomato.ordering.dine.commons.snippets.SubOrderHeaderVR(page),
                ))
                it.adapter = adapter
                // fetchData sends tab as a query parameter, so the title has to be stored here,
                // while the view is created, before the tab's request goes out.
                viewModel.tab = arguments?.getString("tab")
                // Each list the view model publishes replaces the adapter's data completely.
                viewModel.rowsLD.observe(viewLifecycleOwner) { rows -> adapter.setData(rows) }
            }
    }

    /** The tabs' pages, kept by index once made. */
    class DineTableReviewPagerAdapter(fm: androidx.fragment.app.FragmentManager) :
        androidx.fragment.app.FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Replacing the list does not notify the pager here; getCount and getPageTitle read it on
         * every call.
         */
        var tabDataList: List<String> = emptyList()
        /**
         * Filled only by getItem, one entry per position made; if a position's fragment is made
         * again, it overwrites the old entry. The reload observer calls fetchData on every value.
         */
        val fragmentMap = HashMap<Int, TabFragment>()

        override fun getCount(): Int = tabDataList.size
        /**
         * The pager asks for positions in 0 until getCount, so the index stays in range while the
         * list is unchanged. For example, tabs ["A", "B"] make two fragments with tab=A and tab=B,
         * stored under 0 and 1.
         */
        override fun getItem(position: Int): Fragment =
            TabFragment().also { it.arguments = Bundle().apply { putString("tab", tabDataList[position]) }; fragmentMap[position] = it }
        /**
         * getOrNull returns a null title instead of throwing for a position outside the list.
         */
        override fun getPageTitle(position: Int): CharSequence? = tabDataList.getOrNull(position)
    }
}
