/*
 * Sets each item's offsets from the SpacingConfiguration its listener returns for the item's
 * adapter position; a null config leaves outRect as it was given.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Item decoration that keeps, around each item, the space its listener gives for it. */
class SpacingConfigHelper(private val listener: SpacingConfigListener) : RecyclerView.ItemDecoration() {

    interface SpacingConfigListener {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position is never passed to the listener and keeps outRect
        // unchanged.
        if (position == RecyclerView.NO_POSITION) return
        listener.getSpacingConfiguration(position, view, parent)?.let {
            // All four sides are set, so earlier offsets are replaced, not added to.
            outRect.set(it.left, it.top, it.right, it.bottom)
        }
    }
}
