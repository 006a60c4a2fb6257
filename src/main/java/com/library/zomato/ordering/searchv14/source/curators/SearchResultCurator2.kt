/*
 * Maps each snippet to a list row: a SnippetResponseData yields its snippetData, a UniversalRvData
 * is kept, anything else is dropped; null input gives an empty list.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns search snippets into list rows. */
object SearchResultCurator2 {
    fun curateSnippets(snippets: List<Any>?): List<UniversalRvData> =
        snippets.orEmpty().mapNotNull { (it as? SnippetResponseData)?.snippetData ?: it as? UniversalRvData }
}
