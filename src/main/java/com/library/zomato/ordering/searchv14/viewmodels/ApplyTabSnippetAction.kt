/*
 * Forwards a tapped tab item's click action, or null when there is no item, to handleClickAction.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

internal suspend fun SearchViewModel.applyTabSnippetAction(data: BaseTabSnippetItem?) {
    handleClickAction(data?.clickAction)
}
