package com.library.zomato.ordering.fab

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Rows are the same section when their class and menu id match; unchanged when title and state match. */
class FabListDiffCallback : DiffUtil.ItemCallback<UniversalRvData>() {
    override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean =
        oldItem.javaClass == newItem.javaClass &&
            (oldItem as? MenuFab.FabListData)?.menuId == (newItem as? MenuFab.FabListData)?.menuId

    override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
        val old = oldItem as? MenuFab.FabListData ?: return false
        val new = newItem as? MenuFab.FabListData ?: return false
        return old.title == new.title && old.isHighlighted == new.isHighlighted && old.expanded == new.expanded
    }
}
