/*
 * Completes a tab switch by fetching the tab's data, then, only when the repo's current tab
 * differs from the caller's old tab id, clearing local filters and earlier search params,
 * recomputing the first-switch flag and applying the switch on the main thread.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchViewModel.finishTabSnippetSwitch(
    currentTabId: String?,
    data: BaseTabSnippetItem?,
    baseTabSnippetData: BaseTabSnippet
) {
    searchResultRepo.fetchTabData(requestType, data?.id, baseTabSnippetData.tabId?.toString())
    if (currentTabId == searchResultRepo.currentTabId()) return
    clearAppliedLocalTabFilters()
    resetPreviousSearchParams()
    // For tab "0" the flag is true when the tab data map holds nothing for the item's id; for "1"
    // it needs shouldShowAutoSuggest to be true and no search text; any other id gives false.
    isFirstTimeSwitchingParentTab =
        when (baseTabSnippetData.tabId?.toString()) {
            "0" -> searchResultRepo.tabDataMap()[data?.id] == null
            "1" ->
                interaction?.get()?.shouldShowAutoSuggest(baseTabSnippetData) == true &&
                    !searchResultRepo.hasSearchText()

            else -> false
        }
    withContext(Dispatchers.Main) { applyTabSnippetSwitch(baseTabSnippetData, data) }
}
