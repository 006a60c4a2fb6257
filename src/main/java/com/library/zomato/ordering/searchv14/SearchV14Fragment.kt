package com.library.zomato.ordering.searchv14

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.widget.ImageView
import androidx.core.view.WindowInsetsControllerCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.location.LocationSnippet
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.CurrentStatusBar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.room.s
import com.library.zomato.ordering.databinding.FragmentSearchVFourteenBinding
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The search page (v14): search bar, sticky tabs and pills over the result list; its trigger animation plays once the page is shown. */
class SearchV14Fragment : Fragment(), com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel.SearchInteraction,
    com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment.FilterListener {

    /** Where the search's results stand (a Resource). */
    val searchResultLD = MutableLiveData<Any?>()

    var binding: FragmentSearchVFourteenBinding? = null
        private set

    // The header as the auto-suggest state styles it.
    @set:JvmName("storeHeaderTextColor")
    var headerTextColor = 0
    var headerBgColor = 0
    var statusBarType = CurrentStatusBar.LIGHT
    var currentStatusBar: CurrentStatusBar? = null
    var statusBarHeight = 0
    var backButtonColor = 0
    var backButtonBgColor = 0
    /** The header's left icon runs this action when tapped. */
    var leftIconClickAction: ActionItemData? = null
        set(value) {
            field = value
            locationSnippet?.leftActionIconFontView?.setOnClickListener(value?.let { com.application.zomato.tabbed.home.TaggedClickListener(6, this, it) })
        }
    var showThirdIconOnScroll = false
    var showHeaderOnScroll = false
    var isLocationVisible = true

    /** How far the app bar is collapsed (0 when expanded) and how far it can collapse. */
    var appBarOffset = 0
    var appBarScrollRange = 0

    /** The search bar's data; a tap on the bar opens the search screen or runs its action. */
    var searchBarData: com.library.zomato.ordering.searchv14.data.SearchV14BarData? = null

    /** The billboard video's container. */
    var videoContainer: View? = null

    /** The page's tabs and the actions their taps start. */
    fun getSearchViewModel(): com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel =
        androidx.lifecycle.ViewModelProvider(this, object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel(com.library.zomato.ordering.searchv14.repo.SearchResultRepo(), null) as T
        })[com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel::class.java]

    /** Opens the search screen (the suggestion tabs) over the page, with the bar's action and [clickActionKey]. */
    fun openSearchScreen(
        actionItemData: ActionItemData?,
        trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?,
        clickActionKey: String?,
        enableAutoComplete: Boolean,
    ) {
        val root = view as? ViewGroup ?: return
        if (root.id == View.NO_ID) root.id = View.generateViewId()
        val screen = com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("action_item_data", actionItemData)
                putString("click_action_key", clickActionKey)
                putBoolean("enable_auto_complete", enableAutoComplete)
            }
        }
        childFragmentManager.beginTransaction().add(root.id, screen, "search_screen").commitNow()
    }

    /** Opens the search screen with the bar's tracking and no action. */
    fun openSearchPage(enableAutoComplete: Boolean) = openSearchScreen(null, searchBarData?.trackingDataList, null, enableAutoComplete)

    /** The page's config and source, handed to the auto-suggestion screen. */
    var searchPageConfig: java.io.Serializable? = null
    var autoSuggestionPageSource: String? = null

    var toolbar: View? = null
    var headerContent: View? = null
    var collapsedHeaderBg: View? = null
    var headerBgImageView: ImageView? = null
    var locationSnippet: LocationSnippet? = null

    val lottieAnimationView: ZLottieAnimationView?
        get() = binding?.triggerAnimationView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchVFourteenBinding.inflate(inflater, container, false)
        this.binding = binding
        toolbar = binding.searchToolbar
        headerContent = binding.topLocationSearchContainer
        collapsedHeaderBg = binding.searchAppBarLayout
        headerBgImageView = binding.searchHeaderBgImage
        videoContainer = binding.billBoardContainer
        // The billboard's video sits flush under the header.
        binding.billBoardContainer.post(androidx.camera.core.i1(this, 9))
        // A tap in the search field opens the search screen, once the tap is handled.
        binding.searchBar.setEditTextClickListener { it.post(androidx.camera.core.DispatchingRunnable(this, 10)) }
        // The bar's search icon runs the header's first right icon's action, or opens the auto-suggestion screen.
        binding.searchBar.searchIconView.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 11))
        // The bar's trailing icon (argument SEARCH_BAR_DATA) opens the filters its action names.
        (arguments?.getSerializable(SEARCH_BAR_DATA) as? com.zomato.ui.atomiclib.data.SearchBarData)?.let { bar ->
            val filter = bar.trailingIconData?.clickAction?.actionData?.let { com.google.gson.Gson().run { fromJson(toJsonTree(it), com.zomato.android.zcommons.filters.data.FilterActionData::class.java) } }
            binding.searchBar.trailingIconView.setOnClickListener(com.calvizo.calvizoCommonsKit.ui.snippets.type2.Type2SnippetClickListener(bar, 1, this, filter))
        }
        locationSnippet = LocationSnippet(inflater.context).also { binding.topLocationSearchContainer.addView(it) }
        binding.searchAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            appBarOffset = offset
            appBarScrollRange = appBar.totalScrollRange
        })
        return binding.root
    }

    fun setHeaderTextColor(color: Int) {
        locationSnippet?.leftActionIconFontView?.setTextColor(color)
        locationSnippet?.rightActionIconFontView?.setTextColor(color)
        locationSnippet?.secondActionIconFontView?.setTextColor(color)
        locationSnippet?.thirdActionIconFontView?.setTextColor(color)
    }

    /** LIGHT asks for dark status-bar icons, DARK for light ones. */
    fun applyStatusBar(type: CurrentStatusBar) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = type == CurrentStatusBar.LIGHT
    }

    /** The right action icon: shown with its glyph and action, or hidden. */
    fun setRightActionIcon(show: Boolean, icon: AutoSuggestionStateProviderData.HeaderIcon) {
        val iconView = locationSnippet?.rightActionIconFontView ?: return
        iconView.visibility = if (show) View.VISIBLE else View.GONE
        iconView.text = icon.code
        iconView.setOnClickListener(SnippetClickListener(6, this, icon.clickAction))
    }

    /** The filter pills' state, kept for the page. */
    fun getFilterViewModel(): com.library.zomato.ordering.searchv14.viewmodels.SearchFilterViewModel =
        androidx.lifecycle.ViewModelProvider(this).get(com.library.zomato.ordering.searchv14.viewmodels.SearchFilterViewModel::class.java)

    /** Carries out actions in the page's activity. */
    fun interface ActionContext {
        fun performAction(action: ActionItemData)
    }

    fun actionContext(): ActionContext = ActionContext { com.library.zomato.ordering.utils.ActionItemResolver.resolve(it, activity) }

    /** How the search page was opened: the kind of search page it is. */
    class SearchV14InitModel(val pageType: String? = null) : java.io.Serializable

    val initModel: SearchV14InitModel?
        get() = arguments?.getSerializable(INIT_MODEL) as? SearchV14InitModel

    /** A search refresh sent over the app's bus. */
    private val searchRefreshObserver = com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 21)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(s(this, 8))
        com.zomato.commons.events.EventBus.register(com.zomato.android.zcommons.utils.SearchPageRefreshEvent, searchRefreshObserver)
        // How the header looks, as the page's answer gives it.
        getSearchViewModel().headerDataLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 19))
        getSearchViewModel().clickActionEvent.observe(viewLifecycleOwner) { com.library.zomato.ordering.utils.ActionItemResolver.resolve(it, activity) }
        getSearchViewModel().interaction = java.lang.ref.WeakReference(this)
        // The tab's results list.
        val listContainer = binding?.recyclerViewLayout
        if (savedInstanceState == null && listContainer != null) {
            val list = com.library.zomato.ordering.home.HomeListFragment().apply { arguments = Bundle().apply { putString("source", "search") } }
            childFragmentManager.beginTransaction().add(listContainer.id, list, HOME_LIST_TAG).commitNow()
        }
        // The gold toggle sits in its container above the results.
        binding?.goldToggleContainer?.root?.let { if (savedInstanceState == null) childFragmentManager.beginTransaction().add(it.id, com.zomato.android.zcommons.search.goldtoggle.GoldToggleFragment()).commitNow() }
        binding?.stickyTabType5View?.setListener(tabListener)
        binding?.stickyTabType5AbovePillsView?.setListener(tabListener)
        getFilterViewModel().openFilterSheetLD.observe(viewLifecycleOwner) { modalKey ->
            if (modalKey != null && childFragmentManager.findFragmentByTag(FILTER_TAG) == null) {
                com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment().apply {
                    modelId = modalKey
                    filterListener = this@SearchV14Fragment
                }.show(childFragmentManager, FILTER_TAG)
            }
        }
        binding?.searchBar?.setOnClickListener(com.application.zomato.login.MultiClickListener(7, this, null))
        binding?.searchToolbar?.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 14))
        searchResultLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 16))
        // The page's results (and its tab row) load from the API as the page opens, and again on each tab switch; their rows fill the results list.
        getSearchViewModel().searchResultRepo.tabFetchLiveData.observe(viewLifecycleOwner) {
            searchResultLD.value = it
            (it.data as? com.library.zomato.ordering.searchv14.data.SearchAPIResponse)?.let { answer -> getSearchViewModel().prefetchedResultLD.value = com.library.zomato.ordering.home.prefetch.PrefetchedResultModel(answer) }
        }
        @Suppress("UNCHECKED_CAST")
        getSearchViewModel().prefetchedRvDataLD.observe(viewLifecycleOwner) { resultsList()?.repository?.onHomeDataLoaded(it as com.zomato.commons.network.Resource<Any?>) }
        // A tab's own snippets replace the rows after its tab row.
        getSearchViewModel().universalListUpdateEvent.observe(viewLifecycleOwner) { update ->
            resultsList()?.getAdapter()?.run {
                val start = items.indexOf(update.anchor) + 1 + update.offset
                if (start > update.offset) { removeItems(start, itemCount - start); addItems(start, update.items) }
            }
        }
        if (savedInstanceState == null) getSearchViewModel().searchResultRepo.fetchTabData(getSearchViewModel().requestType, null, null)
    }

    fun resultsList(): com.library.zomato.ordering.home.HomeListFragment? = childFragmentManager.findFragmentByTag(HOME_LIST_TAG) as? com.library.zomato.ordering.home.HomeListFragment

    /** A tap on a tab of the page's tab rows goes to the view model. */
    private val tabListener = object : com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteractionListener {
        override fun onTabLayoutScrolled(i: Int) {}
        override fun showTooltip(tooltipData: com.zomato.ui.atomiclib.data.tooltip.TooltipActionData, i: Int, view: View?) {}
        override fun onTabSnippetItemUnSelected(
            baseTabSnippetData: com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet,
            baseTabSnippetItem: com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem?,
        ) {}
        override fun onTabSnippetItemClicked(
            data: com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet,
            baseTabSnippetItem: com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem?,
            pos: Int?,
        ) = getSearchViewModel().onTabSnippetItemClicked(baseTabSnippetItem, data, pos)
    }

    /** The result list's scroll state, kept for the tab being left. */
    override val currentState: android.os.Parcelable?
        get() = binding?.searchRecyclerview?.layoutManager?.onSaveInstanceState()

    override fun shouldShowAutoSuggest(snippet: com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet): Boolean =
        getSearchViewModel().enableAutoCompleteFlag

    /** The parent tab switched: the search bar hints the tab's title, and a first switch to the second tab opens the search screen. */
    override fun applyTabSnippetSwitch(
        snippet: com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet,
        title: String?,
        isFirstTimeSwitchingParentTab: Boolean,
        isSecondTab: Boolean,
        dontPropagateFilters: Boolean,
        disableSearchText: Boolean?,
    ) {
        if (disableSearchText != true && title != null) binding?.searchBar?.setHint(title)
        if (isFirstTimeSwitchingParentTab && isSecondTab) openSearchPage(getSearchViewModel().enableAutoCompleteFlag)
    }

    /** "Clear all" on the filter sheet: the tab filters and the gold toggle are dropped and the results load again. */
    override fun onFilterDialogClearAllClicked(defaultFilters: List<com.zomato.android.zcommons.filters.data.FilterObject.FilterItem>?) {
        getSearchViewModel().clearAppliedLocalTabFilters()
        // The gold toggle is a filter too: it is switched off.
        childFragmentManager.fragments.filterIsInstance<com.zomato.android.zcommons.search.goldtoggle.GoldToggleFragment>().forEach { it.view?.post(androidx.camera.core.TargetRunnable(it, 11)) }
        getSearchViewModel().refreshWithAppliedFilterOrGetInitalData()
    }

    companion object {
        const val INIT_MODEL = "init_model"
        /** The argument holding the page's search bar (a SearchBarData). */
        const val SEARCH_BAR_DATA = "search_bar_data"
        const val FILTER_TAG = "FilterV14Fragment"
        const val HOME_LIST_TAG = "HomeListFragment"

        /** The page's overlay follows the results: a loader while loading, the error view on an error, hidden otherwise; a tab row in the results is shown in the sticky header. */
        @JvmStatic
        fun onSearchResultObserved(fragment: SearchV14Fragment, data: Any?) {
            ((data as? com.zomato.commons.network.Resource<*>)?.data as? com.library.zomato.ordering.searchv14.data.SearchAPIResponse)?.header
                ?.let { fragment.getSearchViewModel().headerDataLD.value = it }
            ((data as? com.zomato.commons.network.Resource<*>)?.data as? com.library.zomato.ordering.searchv14.data.SearchAPIResponse)?.results
                ?.firstNotNullOfOrNull { it.snippetData as? com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data }
                ?.let { tabs -> fragment.binding?.stickyTabType5View?.apply { val selected = selectedTabIndex; setData(tabs); selectTab(selected); visibility = View.VISIBLE } }
            val overlay = fragment.binding?.searchNitroOverlay ?: return
            overlay.setOverlayType(
                when ((data as? com.zomato.commons.network.Resource<*>)?.status) {
                    com.zomato.commons.network.Resource.Status.LOADING -> 2
                    com.zomato.commons.network.Resource.Status.ERROR -> 1
                    else -> 0
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        com.zomato.commons.events.EventBus.unregister(com.zomato.android.zcommons.utils.SearchPageRefreshEvent, searchRefreshObserver)
        binding = null
    }
}
