package com.zomato.dining.home.prefetch

/**
 * Prefetched dining list results, one per tab id ("first->second" for a tab pair), with the selected tab,
 * the filters applied per tab and the paging state.
 */
class DiningHomeListPrefetchHelper(private val enabled: Boolean) {

    class PageState(var pageKey: String? = null)

    val resultsByTab: HashMap<String, DiningPrefetchedResultModel> = HashMap()
    val appliedFilterKeys: HashMap<String, MutableSet<String>> = HashMap()
    var filterFlag: Boolean? = null
    var pageKey: String? = null
    val pageState = PageState()
    var selectedTabId: String? = null
        private set

    fun isEnabled(): Boolean = enabled

    fun getResult(tabId: String?): DiningPrefetchedResultModel? = resultsByTab[tabId.orEmpty()]

    /** A tab is stale when nothing has been fetched for it. */
    fun isTabStale(tabId: String): Boolean = resultsByTab[tabId]?.result == null

    /** Selects the tab; a filter change drops the tab's fetched rows so they are fetched again. */
    fun updateTab(tabId: String?, firstKey: String?, secondKey: String?, isFilters: Boolean) {
        selectedTabId = tabId
        if (isFilters) resultsByTab[tabId.orEmpty()]?.result = null
    }

    companion object {
        /** "first->second" as its two parts; null for an id that is not a pair. */
        @JvmStatic
        fun parseTabPair(tabId: String?): Pair<String?, String?>? {
            val parts = tabId?.split("->")?.takeIf { it.size == 2 } ?: return null
            return Pair(parts[0], parts[1])
        }
    }
}
