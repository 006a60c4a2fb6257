package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData

/** Puts a snippet the server sends into a tab's list. */
object TabSnippetUpdater {

    /** Replaces the row at the data's position, or adds the snippet at the end when no row is there; null data or snippet change nothing. */
    @JvmStatic
    fun addOrUpdateSnippet(adapter: UniversalAdapter, data: AddOrUpdateTabSnippetItemActionData?) {
        val snippet = data?.snippet ?: return
        val position = data.position
        if (position != null && position >= 0 && position < adapter.itemCount) {
            adapter.updateItem(position, snippet)
        } else {
            adapter.addItems(adapter.itemCount, listOf(snippet))
        }
    }
}
