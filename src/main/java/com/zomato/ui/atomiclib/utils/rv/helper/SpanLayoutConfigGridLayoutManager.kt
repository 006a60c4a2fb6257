package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid whose items are found through an [ItemProvider]. */
open class SpanLayoutConfigGridLayoutManager(
    context: Context,
    spanCount: Int,
    val itemProvider: ItemProvider,
) : GridLayoutManager(context, spanCount) {

    /** Gives the item at a position of the list. */
    interface ItemProvider {
        fun getItemAtPosition(position: Int): Any?
    }
}
