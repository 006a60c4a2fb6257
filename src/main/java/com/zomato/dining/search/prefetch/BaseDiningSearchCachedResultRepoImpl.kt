/*
 * Keeps per-tab search state (the tab-to-sort-key map and a derived tabId) and routes saved list
 * state and applied filters into a prefetch helper that each method reaches by casting itself to
 * DiningSearchSource. updateTabState must run first, since the tabId it computes is the key that
 * saveState, getSavedState and getPrefetchedResult use in resultsByTab, and that the filter
 * methods use in appliedFilterKeys. A subclass that does not implement DiningSearchSource fails
 * with ClassCastException on any helper-touching call. The helper's filterFlag picks between
 * filters shared across all tabs and filters scoped to the current tab.
 */
package com.zomato.dining.search.prefetch

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.dining.home.prefetch.DiningHomeListPrefetchHelper
import com.zomato.dining.home.prefetch.DiningPrefetchedResultModel
import com.zomato.dining.search.source.DiningSearchSource

public abstract class BaseDiningSearchCachedResultRepoImpl : PrefetchedResultRepo {

    private var needsRefresh: Boolean = false
    private var pendingFlag: Boolean? = null
    private var tabPair: Pair<String?, String?>? = null
    private var selectedKey: String? = null
    /**
     * Starts as the empty string and is rewritten only by updateTabState; the save and filter
     * methods return early while it is null or empty.
     */
    private var tabId: String? = ""

    public var isActive: Boolean = true

    private val resultLiveData: MutableLiveData<DiningPrefetchedResultModel> = MutableLiveData<DiningPrefetchedResultModel>()
    /**
     * Maps a tab key such as "0" or "1" to the sort key last chosen on it.
     */
    private val tabValues: HashMap<String?, String?> = HashMap<String?, String?>()
    /**
     * Maps a first-tab sort key to the second-tab sort key chosen with it, so returning to that
     * first-tab value rebuilds the combined id.
     */
    private val fallbackValues: HashMap<String?, String?> = HashMap<String?, String?>()

    public override fun getTabValues(): HashMap<String?, String?> {
        return tabValues
    }

    public override fun getFallbackValues(): HashMap<String?, String?> {
        return fallbackValues
    }

    public override fun getPrefetchedResult(): DiningPrefetchedResultModel? {
        val prefetchHelper = (this as DiningSearchSource).prefetchHelper
        // Disabled prefetching yields null rather than a cached model.
        return if (prefetchHelper.isEnabled()) prefetchHelper.getResult(tabId) else null
    }

    public override fun hasPrefetchedData(): Boolean {
        val prefetchHelper = (this as DiningSearchSource).prefetchHelper
        return prefetchHelper.isEnabled()
    }

    public fun shouldRefreshTab(requestType: RequestType?): Boolean {
        val prefetchHelper = (this as DiningSearchSource).prefetchHelper
        // True only for a TAB_REFRESH on an enabled helper with a tabId the helper reports as
        // stale; every other request type returns false.
        if (prefetchHelper.isEnabled() && this.tabId != null && requestType == RequestType.TAB_REFRESH) {
            return if (prefetchHelper.isEnabled()) {
                this.tabId?.let { tabId ->
                    prefetchHelper.isTabStale(tabId)
                } ?: true
            } else {
                true
            }
        }
        return false
    }

    public fun refreshTabSelection(requestType: RequestType?) {
        val prefetchHelper = (this as DiningSearchSource).prefetchHelper
        // Paging and pull-to-refresh keep the current tab entry; the last argument tells the
        // helper whether the change came from filters.
        if (prefetchHelper.isEnabled() && requestType != RequestType.LOAD_MORE && requestType != RequestType.PULL_TO_REFRESH) {
            // selectedKey keeps the first part of the parsed tabId.
            val parseTabPair = DiningHomeListPrefetchHelper.parseTabPair(tabId)
            selectedKey = parseTabPair?.first
            prefetchHelper.updateTab(tabId, selectedKey, parseTabPair?.second, requestType == RequestType.FILTERS)
        }
    }

    public override fun saveState(parcelable: Parcelable?) {
        // Nothing is stored for a null or empty tabId or while the helper is disabled.
        if (!tabId.isNullOrEmpty()) {
            val prefetchHelper = (this as DiningSearchSource).prefetchHelper
            if (!prefetchHelper.isEnabled()) {
                return
            }
            tabId?.let { tabId ->
                val resultsByTab = prefetchHelper.resultsByTab
                // The first save for a tab creates its entry with the given state.
                if (!resultsByTab.containsKey(tabId)) {
                    val newModel = DiningPrefetchedResultModel()
                    newModel.currentState = parcelable
                    resultsByTab[tabId] = newModel
                } else {
                    // Covers a key that is present but mapped to null, so the state is still
                    // written into a model.
                    val existingModel = resultsByTab[tabId] ?: DiningPrefetchedResultModel()
                    existingModel.currentState = parcelable
                    resultsByTab[tabId] = existingModel
                }
            }
        }
    }

    public override fun getSavedState(): Parcelable? {
        // A null tabId is looked up under the empty key, which saveState never writes because it
        // skips empty ids.
        val tabId = tabId ?: ""
        val prefetchHelper = (this as DiningSearchSource).prefetchHelper
        return prefetchHelper.resultsByTab[tabId]?.currentState
    }

    public override fun getTabPair(): Pair<String?, String?>? {
        return tabPair
    }

    /**
     * Example from empty maps: ("0","rating") gives tabId "rating"; then ("1","dist") hits the
     * single-entry branch and gives "dist"; then ("1","near") stores
     * fallbackValues["rating"]="near" and gives "rating->near"; then ("0","rating") finds that
     * fallback and gives "rating->near" again.
     */
    public override fun updateTabState(requestType: RequestType, sortKey: String?, tabKey: String?) {
        tabPair = Pair(tabKey, sortKey)
        // With exactly one stored entry the id is the new sortKey alone, not a combined id.
        if (tabValues.size == 1) {
            tabValues[tabKey] = sortKey
            tabId = tabValues[tabKey]
            if (requestType == RequestType.TAB_REFRESH) {
                // Repeated TAB_REFRESH calls in this state alternate the flag rather than set it.
                needsRefresh = !needsRefresh
            }
            return
        }
        // Combines the sort key stored for tab "0" with the new second-tab key and records that
        // pairing as a fallback.
        if (tabKey == "1") {
            val firstTab = tabValues["0"]
            val secondTab = sortKey
            fallbackValues[firstTab] = secondTab
            tabValues[tabKey] = sortKey
            tabId = combineTabIds(firstTab.orEmpty(), secondTab.orEmpty())
            needsRefresh = false
            return
        }
        val tabValue = fallbackValues[sortKey]
        // Without a recorded pairing the id is the sort key alone and a refresh is flagged.
        if (tabValue == null) {
            needsRefresh = true
            tabValues[tabKey] = sortKey
            tabId = combineTabIds(sortKey.orEmpty(), "")
        } else {
            tabValues[tabKey] = sortKey
            tabId = combineTabIds(sortKey.orEmpty(), tabValue.orEmpty())
            needsRefresh = false
        }
    }

    /**
     * With filterFlag not true, keys go into every filter bucket and every cached result; with it
     * true, only into the bucket and results for the current tabId or its parsed first part.
     */
    public override fun addAppliedFilters(appliedKeys: Set<String>) {
        val source = this as DiningSearchSource
        val tabId = tabId
        val helper = source.prefetchHelper
        val parsed = DiningHomeListPrefetchHelper.parseTabPair(tabId)
        if (tabId.isNullOrEmpty()) return
        val filterKeys = helper.appliedFilterKeys
        if (helper.filterFlag != true) {
            if (parsed == null) {
                if (filterKeys.isEmpty()) {
                    filterKeys[tabId] = mutableSetOf()
                    filterKeys[tabId]?.addAll(appliedKeys)
                } else {
                    if (filterKeys[tabId] == null) {
                        filterKeys[tabId] = mutableSetOf()
                    }
                    // Example: buckets {"rating":{a}}, tabId "dist", keys {b} give
                    // {"rating":{a,b}, "dist":{b}}.
                    filterKeys.values.forEach { it.addAll(appliedKeys) }
                }
            } else if (filterKeys.isEmpty()) {
                filterKeys[parsed.first.orEmpty()] = mutableSetOf()
                filterKeys[parsed.first]?.addAll(appliedKeys)
            } else {
                if (filterKeys[parsed.first.orEmpty()] == null) {
                    filterKeys[parsed.first.orEmpty()] = mutableSetOf()
                }
                filterKeys.values.forEach { it.addAll(appliedKeys) }
            }
        } else if (parsed == null) {
            if (filterKeys[tabId] == null) {
                filterKeys[tabId] = mutableSetOf()
            }
            filterKeys[tabId]?.addAll(appliedKeys)
        } else {
            if (filterKeys[parsed.first] == null) {
                filterKeys[parsed.first.orEmpty()] = mutableSetOf()
            }
            filterKeys[parsed.first]?.addAll(appliedKeys)
        }
        if (helper.filterFlag != true) {
            // Shared mode: every cached tab result receives the new keys regardless of tabId.
            helper.resultsByTab.forEach { entry ->
                val model = entry.value
                model.appliedFilterList.addAll(appliedKeys)
            }
            return
        }
        val parsedTabPair = DiningHomeListPrefetchHelper.parseTabPair(tabId)
        if (parsedTabPair == null) {
            helper.resultsByTab.forEach { entry ->
                if (entry.key == tabId) {
                    val model = entry.value
                    model.appliedFilterList.addAll(appliedKeys)
                }
            }
        } else {
            val targetTab = parsedTabPair.first
            // Scoped mode with a combined id: every result whose key parses to the same first part
            // is updated, so all sort variants of one tab share the filters.
            helper.resultsByTab.forEach { entry ->
                val tabPair = DiningHomeListPrefetchHelper.parseTabPair(entry.key)
                if (tabPair?.first == targetTab) {
                    val model = entry.value
                    model.appliedFilterList.addAll(appliedKeys)
                }
            }
        }
    }

    /**
     * Mirrors addAppliedFilters but only removes keys from existing buckets; no bucket is created.
     */
    public override fun removeAppliedFilters(removedKeys: Set<String>) {
        val source = this as DiningSearchSource
        val tabId = tabId
        val helper = source.prefetchHelper
        val parsed = DiningHomeListPrefetchHelper.parseTabPair(tabId)
        if (tabId.isNullOrEmpty()) return
        val filterKeys = helper.appliedFilterKeys
        if (helper.filterFlag != true) {
            // Shared mode strips the keys from every bucket, not just the current tab's.
            filterKeys.values.forEach { it.removeAll(removedKeys) }
        } else if (parsed == null) {
            filterKeys[tabId]?.removeAll(removedKeys)
        } else {
            filterKeys[parsed.first]?.removeAll(removedKeys)
        }
        if (helper.filterFlag != true) {
            helper.resultsByTab.forEach { entry ->
                val model = entry.value
                model.appliedFilterList.removeAll(removedKeys)
            }
            return
        }
        val tabPair = DiningHomeListPrefetchHelper.parseTabPair(tabId)
        if (tabPair == null) {
            helper.resultsByTab.forEach { entry ->
                if (entry.key == tabId) {
                    val model = entry.value
                    model.appliedFilterList.removeAll(removedKeys)
                }
            }
        } else {
            val targetTab = tabPair.first
            // Matches by parsed first part, the same grouping addAppliedFilters uses.
            helper.resultsByTab.forEach { entry ->
                val innerTabPair = DiningHomeListPrefetchHelper.parseTabPair(entry.key)
                if (innerTabPair?.first == targetTab) {
                    val model = entry.value
                    model.appliedFilterList.removeAll(removedKeys)
                }
            }
        }
    }

    public override fun getFilterKeysByTab(): HashMap<String, MutableSet<String>> {
        return (this as DiningSearchSource).prefetchHelper.appliedFilterKeys
    }

    public override fun matchesTab(tabIndex: String?, sortKey: String?): Boolean {
        // If the map has no entry for tabIndex and sortKey is null, both sides are null, so this
        // returns true.
        return tabValues[tabIndex].equals(sortKey, ignoreCase = true)
    }

    public override fun getPageKey(): String? {
        return (this as DiningSearchSource).prefetchHelper.pageKey
    }

    public override fun getResultLiveData(): MutableLiveData<DiningPrefetchedResultModel> {
        return resultLiveData
    }

    public override fun setFilterFlag(flag: Boolean?) {
        val prefetchHelper = (this as DiningSearchSource).prefetchHelper
        prefetchHelper.filterFlag = flag
    }

    public override fun setPendingFlag(flag: Boolean?) {
        pendingFlag = flag
    }

    public override fun setPageKey(pageKey: String?) {
        val prefetchHelper = (this as DiningSearchSource).prefetchHelper
        // A null key becomes "0" and is written to both helper fields so they hold the same value.
        val safePageKey = pageKey ?: "0"
        prefetchHelper.pageKey = safePageKey
        prefetchHelper.pageState.pageKey = safePageKey
    }

    public companion object {

        @JvmStatic
        public fun combineTabIds(firstId: String, secondId: String): String {
            return if (firstId.isEmpty()) {
                secondId
            } else if (secondId.isNotEmpty()) {
                "$firstId->$secondId"
            } else {
                firstId
            }
        }
    }
}
