package com.zomato.crystal.util

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns server snippets into list rows. */
class CrystalCuratorV2Impl {
    /** Appends the snippet's row, if it has one, to [list]. */
    fun curateSnippet(item: SnippetResponseData, list: MutableList<UniversalRvData>) {
        item.snippetData?.let { list.add(it) }
    }
}
