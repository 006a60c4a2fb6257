package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves below each row the gap its [provider] gives (none for null). */
class SnippetItemDecoration(val provider: ItemSpacingProvider) : RecyclerView.ItemDecoration() {

    /** Gives the gap in pixels below the row at a position. */
    interface ItemSpacingProvider {
        fun getBottomSpacing(position: Int): Int?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        provider.getBottomSpacing(position)?.let { outRect.bottom += it }
    }
}
