package com.zomato.crystal.util

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns server snippets into list rows. */
class CrystalCuratorV2Impl {
    /** Appends the snippet's row, if it has one, to [list]. */
    fun curateSnippet(item: SnippetResponseData, list: MutableList<UniversalRvData>) {
        item.snippetData?.let { list.add(it) }
    }

    /**
     * The rows of a page's snippets, in order, for the list [rvType]; the page's context ([fragment], its flags,
     * section header stripes, api params and instance models) comes along for the rows that need it.
     */
    fun getCuratedItems(
        items: List<SnippetResponseData>,
        fragment: Any?,
        changesDoneSneakilyFromTheCrystalPage: Boolean,
        needMediaGrid: Boolean,
        pageInstanceModel: Any?,
        fOverride: Boolean,
        handlePhoneLogin: Boolean,
        rvType: RVType,
        sectionIdToHeaderStripe: Map<String, Any?>,
        apiParams: Map<String, String>,
        isInsideCrystal: Boolean,
        singlePageInstanceModel: Any?,
        impressionKitDataMap: Map<String, Any?>,
    ): List<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        items.forEach { curateSnippet(it, list) }
        return list
    }
}
