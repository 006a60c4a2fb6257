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
    itemProvider: ItemProvider? = null,
    soConfigProvider: ItemProvider? = null,
    spanLayoutConfigGetter: ItemProvider? = null,
    spanLayoutConfigProvider: ItemProvider? = null,
) : GridLayoutManager(context, spanCount) {

    /** The one of the four providers given (callers name it by their own term); with none, every item takes the row. */
    val itemProvider: ItemProvider = itemProvider ?: soConfigProvider ?: spanLayoutConfigGetter ?: spanLayoutConfigProvider ?: object : ItemProvider {
        override fun getItemAtPosition(position: Int): Any? = null
    }

    /** The list owner's setting of whether a whole-data-set change should re-lay out every row. */
    var shouldRelayoutOnNotifyDataSetChange = true

    /** Gives the item at a position of the list. */
    interface ItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                (this@SpanLayoutConfigGridLayoutManager.itemProvider.getItemAtPosition(position) as? SpanLayoutData)?.getItemSpan(getSpanCount()) ?: getSpanCount()
        }
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 12
    }
}
