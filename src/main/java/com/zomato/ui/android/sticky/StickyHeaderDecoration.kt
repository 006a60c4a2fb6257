package com.zomato.ui.android.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Keeps [container] told which header row (a row of one of [headerTypes]) the list's first visible row
 * belongs to: onDataChanged(position) when that header changes, onStickyStateChanged(false) when the
 * list is above its first header.
 */
class StickyHeaderDecoration(
    private val container: StickyHeadContainer,
    val type: String,
    val isHorizontal: Boolean,
    private val headerTypes: List<Class<*>>,
    private val callback: StickyHeaderHelper.Callback,
) : RecyclerView.ItemDecoration() {

    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!callback.isStickyHeaderEnabled()) return
        val adapter = parent.adapter as? UniversalAdapter ?: return
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        var header = RecyclerView.NO_POSITION
        if (first != RecyclerView.NO_POSITION && callback.shouldShowStickyHeader()) {
            header = (first downTo 0).firstOrNull { pos -> headerTypes.any { it.isInstance(adapter.getItem(pos)) } }
                ?: RecyclerView.NO_POSITION
        }
        if (header == headerPosition) return
        // Without updates on scroll the first pinned header stays until the list leaves it.
        if (!callback.shouldUpdateOnScroll() && header != RecyclerView.NO_POSITION && headerPosition != RecyclerView.NO_POSITION) return
        headerPosition = header
        val dataCallback = container.stickyDataCallback ?: return
        if (header == RecyclerView.NO_POSITION) dataCallback.onStickyStateChanged(false) else dataCallback.onDataChanged(header)
    }
}
