package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.snippets.SnippetConfig

/** Applies each row's [SnippetConfig]: a separator above or below a row leaves a one-pixel line there. */
class SnippetConfigDecoration(val helper: ConfigProvider) : RecyclerView.ItemDecoration() {

    /** Gives the snippet config of the row at a position. */
    interface ConfigProvider {
        fun getSnippetConfig(position: Int): SnippetConfig?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val config = helper.getSnippetConfig(position) ?: return
        if (config.topSeparator != null) outRect.top += 1
        if (config.bottomSeparator != null) outRect.bottom += 1
    }
}
