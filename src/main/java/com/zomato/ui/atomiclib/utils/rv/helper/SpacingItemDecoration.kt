package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces each row of a list by what [spacingConfigProvider] gives for its position. */
class SpacingItemDecoration(val spacingConfigProvider: SpacingConfigurationProvider) : RecyclerView.ItemDecoration() {

    /** Fills a row's offsets (left, top, right, bottom). */
    interface SpacingConfigurationProvider {
        fun getSpacing(position: Int, outRect: Rect)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) spacingConfigProvider.getSpacing(position, outRect)
    }
}
