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
    @com.google.gson.annotations.JsonAdapter(com.zomato.ui.lib.snippets.ServedRowList::class) var snippets: List<Any>? = null,
    /** The rows shown under the tab, made from [snippets], and whether the tab is the selected one. */
    var curatedChildRvItems: MutableList<UniversalRvData>? = null,
    var isSelected: Boolean? = null,
)

/** A tab row that remembers which tab's snippets it shows. */
interface SnippetsTabIndexProvider {
    var currentSnippetsTabIndex: Int?
}
