/*
 * Turns server snippet lists into list rows; getCuratedItems gives the same result as
 * curateSnippets.
 */
package com.zomato.dining.commons.ui

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns dining snippets from the server into list rows. */
object DiningSnippetCurator {
    /**
     * A SnippetResponseData gives its snippetData, an entry that is already a row passes as it is,
     * and nulls or other types are dropped; a null list gives an empty one.
     */
    @JvmStatic
    fun curateSnippets(snippets: List<Any?>?): List<UniversalRvData> =
        snippets.orEmpty().mapNotNull { (it as? SnippetResponseData)?.snippetData ?: it as? UniversalRvData }

    @JvmStatic
    fun getCuratedItems(snippets: List<Any?>?): List<UniversalRvData> = curateSnippets(snippets)
}
