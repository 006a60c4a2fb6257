/*
 * Hands a tab switch to the interaction, taking the title from action data that holds a title and
 * the search-text flag from open-tab action data.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

internal suspend fun SearchViewModel.applyTabSnippetSwitch(
    snippet: BaseTabSnippet,
    data: BaseTabSnippetItem?,
) {
    // Nothing runs when interaction or its get() is null; the fourth argument is true only when
    // the snippet's tabId renders as "1".
    interaction?.get()?.applyTabSnippetSwitch(
        snippet,
        (data?.clickAction?.actionData as? TitleDataHolder)?.titleData?.text,
        isFirstTimeSwitchingParentTab,
        snippet.tabId?.toString() == "1",
        dontPropagateFilters,
        (data?.clickAction?.actionData as? OpenTabActionData)?.disableSearchTextOnTabSwitch,
    )
}
