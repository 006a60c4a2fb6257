package com.library.zomato.ordering.searchv14.viewmodels

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.searchv14.repo.SearchResultRepo
import com.zomato.android.zcommons.utils.UniversalListUpdateData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/** The search page's state: its tabs, their results and the actions their taps start. */
class SearchViewModel(val searchResultRepo: SearchResultRepo, val requestType: String?) : ViewModel() {

    /** The search screen, told when the parent tab switches. */
    interface SearchInteraction {
        val currentState: Parcelable?
        fun shouldShowAutoSuggest(snippet: BaseTabSnippet): Boolean
        fun applyTabSnippetSwitch(
            snippet: BaseTabSnippet,
            title: String?,
            isFirstTimeSwitchingParentTab: Boolean,
            isSecondTab: Boolean,
            dontPropagateFilters: Boolean,
            disableSearchText: Boolean?,
        )
    }

    var interaction: WeakReference<SearchInteraction>? = null
    var isFirstTimeSwitchingParentTab = false
    var dontPropagateFilters = false
    val universalListUpdateEvent = MutableLiveData<UniversalListUpdateData>()
    val clickActionEvent = MutableLiveData<ActionItemData?>()
    val appliedLocalTabFilters = HashMap<String, Any?>()
    var previousSearchParams: Map<String, String>? = null
    var customQueryParams: Map<String, String>? = null
        private set
    var cachingKey: String? = null
        private set

    /** A tap on tab [item] of [snippet], at [position]. */
    fun onTabSnippetItemClicked(item: BaseTabSnippetItem?, snippet: BaseTabSnippet, position: Int?) {
        viewModelScope.launch { tabSnippetItemClicked(item, snippet, position) }
    }

    /** The page header's data in the current auto-suggest state. */
    val headerDataLD = MutableLiveData<com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData?>()

    /** The current search's id, its extra query values (e.g. "page_type") and the server's piggyback values. */
    var searchID: String? = null
    var extraQueryParamsMap: HashMap<String, String>? = null
    var searchPiggybackData: HashMap<String, String>? = null

    /** The applied tab filters with only their set values, as text, for the suggestion screen. */
    fun createStrippedFilter(): HashMap<String, String> =
        HashMap(appliedLocalTabFilters.filterValues { it != null }.mapValues { it.value.toString() })

    /** Whether the search screen suggests as the user types. */
    var enableAutoCompleteFlag = true

    /** The page carries out [action] (it observes [clickActionEvent]). */
    fun resolveActionItem(action: ActionItemData?) = handleClickAction(action)

    fun handleClickAction(action: ActionItemData?) {
        clickActionEvent.value = action
    }

    fun clearAppliedLocalTabFilters() = appliedLocalTabFilters.clear()

    fun resetPreviousSearchParams() {
        previousSearchParams = null
    }

    fun setCustomQueryParams(params: Map<String, String>?) {
        customQueryParams = params
    }

    /** Loads the current tab's results again: with the custom query params and applied tab filters when there are any, else the initial results. */
    fun refreshWithAppliedFilterOrGetInitalData() {
        val params = HashMap<String, String>()
        customQueryParams?.let { params.putAll(it) }
        appliedLocalTabFilters.forEach { (key, value) -> if (value != null) params[key] = value.toString() }
        searchResultRepo.fetchTabData(requestType, null, searchResultRepo.currentTabId(), params)
    }

    fun setCachingKey(key: String?) {
        cachingKey = key
    }

    /** Whether the shown results came prefetched. */
    var isPrefetchedResponse = false
    val filterInfoLD = MutableLiveData<com.library.zomato.ordering.searchv14.data.FilterInfo?>()
    val commonFilterListLD = MutableLiveData<List<String>>()

    /** Takes the reply's search id; [isPrefetched] tells that it was fetched ahead of time. */
    fun handleSearchResponse(response: com.library.zomato.ordering.searchv14.data.SearchAPIResponse?, isPrefetched: Boolean) {
        searchID = response?.searchId ?: searchID
        isPrefetchedResponse = isPrefetched
    }

    fun setFilterInfo(filterInfo: com.library.zomato.ordering.searchv14.data.FilterInfo?) {
        filterInfoLD.value = filterInfo
    }

    fun updateCommonFilterList(filterInfo: com.library.zomato.ordering.searchv14.data.FilterInfo?) {
        commonFilterListLD.value = filterInfo?.commonFilters.orEmpty()
    }

    /** The list rows of the result snippets (the reply's own when none are given). */
    fun extractRvDataFromResult(
        results: List<com.zomato.ui.lib.snippets.SnippetResponseData>?,
        response: com.library.zomato.ordering.searchv14.data.SearchAPIResponse?,
    ): List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData> =
        (results ?: response?.results).orEmpty().mapNotNull { it.snippetData }

    /** A tab's fetched results page (the repository keeps it for the tab), and its rows as a Resource (an error when it has none): the results list shows them. */
    val prefetchedResultLD = MutableLiveData<com.library.zomato.ordering.home.prefetch.PrefetchedResultModel>()
    @Suppress("UNCHECKED_CAST")
    val prefetchedRvDataLD: androidx.lifecycle.LiveData<Any?> =
        androidx.lifecycle.Transformations.map(prefetchedResultLD as androidx.lifecycle.LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 5))
}
