package com.library.zomato.ordering.dine.tableReview.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * One update of the table review page: which parts change (overlay, tabs, action strip) and the
 * row payloads for each tab's list (by tab index), consumed once applied.
 */
class DineTableReviewPageModel(
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val updateTabDataList: Boolean = false,
    val tabDataList: List<String> = emptyList(),
    val updateActionStrip: Boolean = false,
    val actionStripData: ButtonData? = null,
) {
    /** Row updates (position to payload) for the list of each tab. */
    val tabRvPayloads = LinkedHashMap<Int, List<Pair<Int, Any?>>>()

    /** The payloads were applied: they are not applied again. */
    fun tabRvPayloadsConsumed() = tabRvPayloads.clear()
}
