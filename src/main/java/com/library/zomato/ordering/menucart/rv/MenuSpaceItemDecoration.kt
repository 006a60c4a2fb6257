package com.library.zomato.ordering.menucart.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** On the menu (not the cart, [isCart]), the last row keeps a gap under it for the floating menu button. */
class MenuSpaceItemDecoration(val isCart: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isCart) return
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom += view.resources.getDimensionPixelSize(R.dimen.size_64)
        }
    }
}
