package com.zomato.dining.search.filters

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * Hears the dining range filter: the chosen pitstop's item (pitstop d is item d - 1) becomes the selected filter and
 * its label is shown. [defaultKey] is the key of the first item.
 */
class FilterRangeListener(
    val filterItemList: List<FilterObject.FilterItem>?,
    val fragment: DiningFilterFragment,
    val defaultKey: String,
) : ZRangeBar.SingleRangeListener {
    override fun onPitstopSelected(pitstop: Int) {
        val item = filterItemList?.getOrNull(pitstop - 1) ?: return
        fragment.selectedFilterItem = item
        fragment.selectedValueView?.text = "${item.textData?.text ?: ""} +"
    }
}
