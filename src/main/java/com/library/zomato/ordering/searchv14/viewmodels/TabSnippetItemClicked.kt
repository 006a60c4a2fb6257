/*
 * Handles a tab item tap in one of three ways: an open_tab item with snippets shows them under the
 * tab snippet, an item with an id and open-tab action data becomes a tab switch, and anything else
 * runs its click action on the main thread.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator2
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.zomato.android.zcommons.utils.UniversalListUpdateData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.ui.atomiclib.data.interfaces.CacheKeyProvider
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.SnippetsTabIndexProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchViewModel.tabSnippetItemClicked(
    data: BaseTabSnippetItem?,
    baseTabSnippetData: BaseTabSnippet,
    position: Int?,
) {
    // The inline path is skipped when the snippet's child views already exist.
    if (data != null &&
        !CollectionUtils.isEmpty(data.snippets) && data.clickAction?.actionType == "open_tab") {
        if (baseTabSnippetData.areChildViewsAlreadyCreated == true) {
            return
        }
        // A snippet that provides a tab index remembers the chosen position, so a repeat tap posts
        // nothing; for example, a stored index of 2 and a position of 2 return early.
        val tabIndexProvider = baseTabSnippetData as? SnippetsTabIndexProvider
        if (tabIndexProvider != null) {
            if (tabIndexProvider.currentSnippetsTabIndex == position) {
                return
            }
            tabIndexProvider.currentSnippetsTabIndex = position
        }
        val snippets = SearchResultCurator2.curateSnippets(data.snippets)
        universalListUpdateEvent.postValue(
            UniversalListUpdateData(
                snippets,
                baseTabSnippetData,
                0,
            ),
        )
    } else if (data?.id != null && data.clickAction?.actionData is OpenTabActionData) {
        // The old tab id is read before setActiveTabId, so finishTabSnippetSwitch can compare the
        // repo's tab against it.
        val oldTabId = searchResultRepo.currentTabId()
        searchResultRepo.setActiveTabId(baseTabSnippetData.tabId?.toString())
        setCustomQueryParams(
            HomeListPrefetchHelper.QueryParamsBuilder.getQueryParams(
                (data.clickAction?.actionData as? OpenTabActionData),
            ),
        )
        setCachingKey((data.clickAction?.actionData as? CacheKeyProvider)?.cacheKey)

        OrderingUiKitUtils.trackItemClick(data, "tap", null, null, null)

        // A tab reported as prefetched skips both steps; otherwise state is saved on the main
        // thread before the switch completes.
        if (!searchResultRepo.isTabPrefetched(data.id, baseTabSnippetData.tabId?.toString())) {
            withContext(Dispatchers.Main) { saveTabSwitchState() }
            finishTabSnippetSwitch(oldTabId, data, baseTabSnippetData)
        }
    } else {
        withContext(Dispatchers.Main) { applyTabSnippetAction(data) }
    }
}
