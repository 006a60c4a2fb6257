package com.zomato.dining.zomatoPayV3.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Finds the bill page's snippets that show any of the props (bill values) that changed. */
class ZomatoPayV3SnippetUpdater {

    /** A snippet showing the props [propIds]. */
    interface PropsDependent {
        val propIds: Set<String>?
    }

    /** The (index, item) of each item showing a changed prop, to be shown again. */
    fun getUpdatedItems(items: List<UniversalRvData>, propIds: Set<String>): List<Pair<Int, UniversalRvData>> =
        items.mapIndexedNotNull { index, item -> if (dependsOn(item, propIds)) index to item else null }

    /** The top sticky snippet, to be shown again when it shows a changed prop; else null. */
    fun getUpdatedTopStickySnippet(snippet: UniversalRvData, propIds: Set<String>): UniversalRvData? =
        snippet.takeIf { dependsOn(it, propIds) }

    private fun dependsOn(item: Any?, propIds: Set<String>): Boolean =
        (item as? PropsDependent)?.propIds?.any { it in propIds } == true
}
