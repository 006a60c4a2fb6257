package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves at each row's sides the gaps its [provider] gives. */
class ZRvSpacingItemDecoration(val provider: SpacingConfigurationProvider) : RecyclerView.ItemDecoration() {

    /** Gives the left and right gap in pixels of the row at a position. */
    interface SpacingConfigurationProvider {
        fun getLeftSpacing(position: Int): Int
        fun getRightSpacing(position: Int): Int
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left += provider.getLeftSpacing(position)
        outRect.right += provider.getRightSpacing(position)
    }
}
