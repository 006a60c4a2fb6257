package com.zomato.dining.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.app.answerOrNullOnMain
import com.application.zomato.app.asQuery
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The dining search page, loaded from the app's API; its header's action (argument "header_action") runs when the header is tapped. */
class DiningSearchV14Fragment : Fragment() {
    /** The gold toggle shown in the search header; null when it has no action. */
    var currentToggleData: com.zomato.android.zcommons.search.goldtoggle.ToggleData? = null
        private set

    fun setToggleData(data: com.zomato.android.zcommons.search.goldtoggle.ToggleData?) {
        currentToggleData = data
    }

    /** The page's top: its banner snippet header, back button and search bar. */
    var headerContainer: android.widget.FrameLayout? = null
    var headerSnippet: com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53? = null
    var backButton: View? = null
    var searchBar: com.zomato.ui.atomiclib.molecules.VSearchBar? = null
    var statusBarType: com.zomato.ui.lib.utils.CurrentStatusBar? = null

    /** The header snippet as it loads, and the number of filters applied. */
    val headerSnippetLD = androidx.lifecycle.MutableLiveData<com.zomato.ui.lib.snippets.SnippetResponseData?>()
    val appliedFiltersCountLD = androidx.lifecycle.MutableLiveData<Int?>()

    /** The search bar: the action its tap runs, and its tracking rows. */
    class SearchBarData(
        val actionItemData: ActionItemData? = null,
        val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null,
    ) : java.io.Serializable

    var searchBarData: SearchBarData? = null

    /** The search page asked for: its action, tracking, typed text and whether auto-complete is on. */
    class OpenSearchRequest(
        val actionItemData: ActionItemData?,
        val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?,
        val searchText: String?,
        val enableAutoComplete: Boolean,
    )

    val openSearchLD = androidx.lifecycle.MutableLiveData<OpenSearchRequest>()

    fun openSearch(
        actionItemData: ActionItemData?,
        trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?,
        searchText: String?,
        enableAutoComplete: Boolean,
    ) {
        openSearchLD.value = OpenSearchRequest(actionItemData, trackingDataList, searchText, enableAutoComplete)
    }

    /** The search page's state: whether auto-complete is on, and the actions the page is asked to run. */
    class DiningSearchViewModel : androidx.lifecycle.ViewModel() {
        var enableAutoCompleteFlag = false
        val actionItemLD = androidx.lifecycle.MutableLiveData<ActionItemData?>()

        fun handleActionItem(actionItemData: ActionItemData?) {
            actionItemLD.value = actionItemData
        }
    }

    fun getSearchViewModel(): DiningSearchViewModel = androidx.lifecycle.ViewModelProvider(this).get(DiningSearchViewModel::class.java)

    /** The search bar [view]: a tap opens search with [searchText]. */
    fun bindSearchBar(view: View, searchText: String?) {
        view.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(12, this, searchText))
    }

    /** The page's rows (tab snippets and the snippets under the selected tab). */
    private val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))

    fun getAdapter(): com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter = adapter

    /** Snippets removed from a tab (or replaced) elsewhere are taken off this page too. */
    private val removeTabSnippetObserver = com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 26)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.zomato.commons.events.EventBus.register(com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemEvent, removeTabSnippetObserver)
    }

    override fun onDestroy() {
        com.zomato.commons.events.EventBus.unregister(com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemEvent, removeTabSnippetObserver)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = TextView(requireContext())
        (arguments?.getSerializable("header_action") as? ActionItemData)?.let {
            header.setOnClickListener(MultiActionClickListener(8, this, it))
        }
        val context = requireContext()
        headerSnippet = com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53(context).apply { visibility = View.GONE }
        headerContainer = android.widget.FrameLayout(context).apply { visibility = View.GONE; addView(headerSnippet) }
        backButton = android.widget.ImageView(context)
        searchBar = com.zomato.ui.atomiclib.molecules.VSearchBar(context).apply {
            // Its right part (argument "search_bar_right": the data, or from a link the link its tap opens) hands its action to the page's view model.
            val right = arguments?.get("search_bar_right")
            setRightContainerData(right as? com.zomato.ui.atomiclib.data.SearchBarRightContainerData ?: (right as? String)?.let {
                com.zomato.ui.atomiclib.data.SearchBarRightContainerData(clickAction = ActionItemData("deeplink", com.zomato.ui.lib.data.action.DeeplinkActionData(it)))
            })
            listener = object : com.zomato.ui.atomiclib.molecules.VSearchBar.Listener {
                override fun onActionClicked(clickAction: ActionItemData?) = getSearchViewModel().handleActionItem(clickAction)
            }
        }
        return android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(header)
            addView(headerContainer)
            addView(backButton)
            addView(searchBar)
            addView(android.widget.TextView(context).apply { setOnClickListener { openFilters() } })
            addView(androidx.recyclerview.widget.RecyclerView(context).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                adapter = this@DiningSearchV14Fragment.adapter
            }.also { listView = it })
            // The list's footer (argument "footer_title"): a tap searches for its title.
            addView(TextView(context).also { footer ->
                footerViewModel = com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel(
                    com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel.Data(arguments?.getString("footer_title")),
                    object : com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel.Listener {
                        override fun onFooterClicked(title: String?) = openSearch(searchBarData?.actionItemData, searchBarData?.trackingDataList, title, false)
                    },
                ).also { it.bind(footer) }
                footer.text = arguments?.getString("footer_title")
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerSnippetLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 26))
        appliedFiltersCountLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 26))
        toggleDataLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 22))
        // The results of the page's tab show as the prefetched result of that tab.
        cachedResultRepo.getResultLiveData().observe(viewLifecycleOwner) { adapter.setData((cachedResultRepo.getPrefetchedResult()?.result as? List<*>).orEmpty()) }
        if (savedInstanceState == null || page == null) loadPage()
    }

    /** The search page as the server sends it: its banner header, gold toggle, results and the filter sheet's options. */
    class SearchPage(
        @com.google.gson.annotations.SerializedName("header") val header: com.zomato.ui.lib.snippets.SnippetResponseData? = null,
        @com.google.gson.annotations.SerializedName("toggle") val toggle: com.zomato.android.zcommons.search.goldtoggle.ToggleData? = null,
        @com.google.gson.annotations.SerializedName("results") val results: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
        @com.google.gson.annotations.SerializedName("filter_options") val filterOptions: ArrayList<com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data>? = null,
        @com.google.gson.annotations.SerializedName("sort_options") val sortOptions: ArrayList<com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data>? = null,
        @com.google.gson.annotations.SerializedName("apply_option") val applyOption: com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data? = null,
    )

    interface SearchService {
        @retrofit2.http.GET("dining/search")
        fun getPage(@retrofit2.http.QueryMap query: Map<String, String>): retrofit2.Call<SearchPage>
    }

    /** The page as last loaded. */
    var page: SearchPage? = null

    /** Loads the page from the app's API (its arguments are the query): its header, toggle, applied filters' count and its tab's results. */
    fun loadPage() {
        com.library.zomato.commonskit.CommonsServiceLocator.createService(SearchService::class.java).getPage(arguments.asQuery()).answerOrNullOnMain { loaded ->
            page = loaded ?: return@answerOrNullOnMain
            headerSnippetLD.value = loaded.header
            toggleDataLD.value = loaded.toggle
            appliedFiltersCountLD.value = loaded.filterOptions?.count { it.isSelected }
            val result = com.zomato.dining.home.prefetch.DiningPrefetchedResultModel(loaded.results)
            cachedResultRepo.prefetchHelper.resultsByTab[""] = result
            cachedResultRepo.getResultLiveData().value = result
        }
    }

    /** The gold toggle as the page loads it. */
    val toggleDataLD = androidx.lifecycle.MutableLiveData<com.zomato.android.zcommons.search.goldtoggle.ToggleData?>()

    /** The page's results per tab, served from the dining prefetch; the list's scroll state is kept with them. */
    val cachedResultRepo = com.zomato.dining.search.prefetch.DiningSearchCachedResultRepoImpl(com.zomato.dining.home.prefetch.DiningHomeListPrefetchHelper(true))
    var listView: androidx.recyclerview.widget.RecyclerView? = null
    var footerViewModel: com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel? = null

    override fun onDestroyView() {
        cachedResultRepo.saveState(listView?.layoutManager?.onSaveInstanceState())
        super.onDestroyView()
    }

    /** Opens the filters sheet over the page, with the loaded page's options. */
    fun openFilters() {
        com.zomato.dining.search.filters.DiningFilterFragment().apply {
            arguments = Bundle().apply {
                putSerializable(com.zomato.dining.search.filters.DiningFilterFragment.ARG_FILTER_OPTIONS, page?.filterOptions)
                putSerializable(com.zomato.dining.search.filters.DiningFilterFragment.ARG_SORT_OPTIONS, page?.sortOptions)
                putSerializable(com.zomato.dining.search.filters.DiningFilterFragment.ARG_APPLY_OPTION, page?.applyOption)
            }
            // The page's selected filter options; clearing all unselects them and leaves none applied on the page.
            filterManager = object : com.zomato.dining.search.filters.DiningFilterFragment.FilterManager {
                override fun hasSelectedFilters() = page?.filterOptions.orEmpty().any { it.isSelected }
                override fun clearAll(modelId: String?) = page?.filterOptions.orEmpty().filter { it.isSelected }
                    .onEach { it.isSelected = false }.map { com.zomato.android.zcommons.filters.data.FilterObject.FilterItem(it.id, parentModelID = modelId) }
            }
            filterDialogListener = object : com.zomato.dining.search.filters.DiningFilterFragment.FilterDialogListener {
                override fun onFilterDialogClearAllClicked(clearedItems: List<com.zomato.android.zcommons.filters.data.FilterObject.FilterItem>?) {
                    appliedFiltersCountLD.value = 0
                }
            }
        }.show(childFragmentManager, com.zomato.dining.search.filters.DiningFilterFragment::class.java.name)
    }
}
