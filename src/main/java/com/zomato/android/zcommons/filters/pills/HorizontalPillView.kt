/*
 * A horizontal RecyclerView of pills drawn by one PillRenderer. setData replaces its items and
 * records whether the row fades its edges.
 */
package com.zomato.android.zcommons.filters.pills

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A horizontal row of filter pills. */
class HorizontalPillView(context: Context) : RecyclerView(context) {

    /** Whether the row's edges fade, from the last data set. */
    var showGradient = false

    init {
        // Horizontal and not reversed, so the first item sits at the start edge.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // The renderer has no interaction, so its pill views get a null PillViewInteraction.
        adapter = UniversalAdapter(listOf(com.zomato.android.zcommons.filters.pills.vr.PillRenderer()))
    }

    /**
     * Narrows the type; returns null if an adapter of another type is set.
     */
    override fun getAdapter(): UniversalAdapter? = super.getAdapter() as? UniversalAdapter

    fun setData(data: HorizontalPillRvData?) {
        // Null data or a false flag both give false. For example, shouldShowGradient true gives
        // true.
        showGradient = data?.shouldShowGradient == true
        // Null data or a null list clears the row with an empty list.
        adapter?.setData(data?.horizontalListItems.orEmpty())
    }
}
