package com.application.zomato.gold.newgold.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Keeps space below the gold cart's last row, as much as [provider] gives for the visible rows. */
class GoldCartItemDecoration(private val provider: CartRowOffsetProvider) : RecyclerView.ItemDecoration() {

    interface CartRowOffsetProvider {
        fun computeOffset(firstVisiblePosition: Int, lastVisiblePosition: Int): Int
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        if (position == RecyclerView.NO_POSITION || position != lastPosition) return
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION } ?: 0
        outRect.bottom = provider.computeOffset(first, lastPosition)
    }
}
