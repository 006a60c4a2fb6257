/*
 * Lets the span-config grid layout manager read the write-review adapter's item at a position,
 * giving null while the fragment has no adapter.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ReviewItemProvider(private val fragment: WriteReviewFragment): SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return (fragment.adapter?.getItem(position) as UniversalRvData?)
    }
}
