/*
 * Supplies the grid layout manager with the item at each position, read from the fragment's
 * adapter, or null while that adapter is null.
 */
package com.library.zomato.ordering.gifting

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GiftingItemProvider(val fragment: GiftingFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position) as UniversalRvData?
    }
}
