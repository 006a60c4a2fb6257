package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of tabs; [tabId] names the tab group. */
open class BaseTabSnippet(
    var tabId: Int? = null,
    var items: List<BaseTabSnippetItem>? = null,
    var areChildViewsAlreadyCreated: Boolean? = null,
) : UniversalRvData

/** One tab: its id, tap action and the snippets shown under it. */
open class BaseTabSnippetItem(
    var id: String? = null,
    var clickAction: ActionItemData? = null,
    var snippets: List<Any>? = null,
)

/** A tab row that remembers which tab's snippets it shows. */
interface SnippetsTabIndexProvider {
    var currentSnippetsTabIndex: Int?
}
