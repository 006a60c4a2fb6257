/*
 * Turns a snippet response into the list of items a bottom sheet shows, keeping only an
 * EmptySnippetData and copying the response config's offset flag onto it.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

object BottomSheetItemsFilter : Function1<SnippetResponseData, List<UniversalRvData>> {
    override fun invoke(snippetResponseData: SnippetResponseData): List<UniversalRvData> {
        val finalList = mutableListOf<UniversalRvData>()
        snippetResponseData.snippetData?.also {
            if (it is EmptySnippetData) {
                // A missing config writes null over any earlier flag value; a null snippet or any
                // other snippet type gives an empty list.
                it.shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset
                finalList.add(it)
            }
        }
        return finalList
    }
}
