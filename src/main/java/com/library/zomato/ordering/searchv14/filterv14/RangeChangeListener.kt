package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.molecules.PitstopRangeSeekBar

/** A new range on the filter sheet's range bar: the sheet keeps its ends and shows the range's text. */
class RangeChangeListener(val fragment: FilterV14Fragment, val filterItemList: List<FilterObject.FilterItem>?) :
    PitstopRangeSeekBar.RangeListener {
    override fun onRangeChanged(start: Int, end: Int) {
        fragment.startIndex = start
        fragment.endIndex = end
        fragment.rangeValueView?.text = fragment.getRangeText(end, filterItemList?.size ?: 0, filterItemList)
    }
}
