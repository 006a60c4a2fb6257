package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid whose items are found through an [ItemProvider] and choose their own span: a
 * [SpanLayoutData] item takes the span it gives; any other item takes the whole row.
 */
open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    spanCount: Int = DEFAULT_SPAN_COUNT,
    val itemProvider: ItemProvider,
) : GridLayoutManager(context, spanCount) {

    /** Gives the item at a position of the list. */
    interface ItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                (itemProvider.getItemAtPosition(position) as? SpanLayoutData)?.getItemSpan(getSpanCount()) ?: getSpanCount()
        }
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 12
    }
}
