package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns server snippets into list rows. */
object SearchResultCurator {
    @JvmStatic
    fun curateSnippets(snippets: List<Any>?): List<UniversalRvData> = SearchResultCurator2.curateSnippets(snippets)
}
