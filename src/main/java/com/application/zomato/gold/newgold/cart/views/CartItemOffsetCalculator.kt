/*
 * Estimates the vertical space left in the gold cart sheet below its visible rows, for use by the
 * item decoration. It measures the on-screen span from the top of the first visible row to the
 * bottom of the last visible row. It then subtracts that span and any bottom bar from the sheet
 * height, and it never returns less than the span itself.
 */
package com.application.zomato.gold.newgold.cart.views

import android.graphics.Rect
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.GoldCartItemDecoration
import com.zomato.ui.android.utils.ViewUtils

class CartItemOffsetCalculator(private val fragment: GoldCartFragment) : GoldCartItemDecoration.CartRowOffsetProvider {

    override fun computeOffset(firstVisiblePosition: Int, lastVisiblePosition: Int): Int {
        val rv = fragment.binding?.recyclerView
        val defaultDelta = fragment.resources.getDimensionPixelOffset(R.dimen.size_150)

        // A position that is not laid out has no view holder, and its rectangle then stays all
        // zero.
        val firstVH = rv?.findViewHolderForAdapterPosition(firstVisiblePosition)
        val lastVH = rv?.findViewHolderForAdapterPosition(lastVisiblePosition)
        val firstRect = Rect(0, 0, 0, 0)
        val lastRect = Rect(0, 0, 0, 0)
        firstVH?.itemView?.getGlobalVisibleRect(firstRect)
        lastVH?.itemView?.getGlobalVisibleRect(lastRect)

        // For example, a first top at 300 and a last bottom at 900 give a span of 600. With only
        // the last row found, the span is its bottom edge, and with only the first row found, it
        // runs from that row's top to the screen bottom.
        val delta = when {
            firstVH != null && lastVH != null -> {
                lastRect.bottom - firstRect.top
            }
            firstVH == null && lastVH != null -> {
                lastRect.bottom
            }
            firstVH != null && lastVH == null -> {
                ViewUtils.getScreenHeight() - firstRect.top
            }
            else -> defaultDelta
        }
        // The bottom view only takes space in these cart states
        val bottomView = (fragment.binding?.bottomView)?.let {
            val cartState = fragment.getCartViewModel().cartState
            if (cartState == 300 || cartState == 200 || cartState == 600) it else null
        }
        // For example, a screen of 2000 px with a ratio of 0.8 gives 1600, and subtracting a span
        // of 600 and a bar of 100 leaves 900. A span of 1200 would leave 300, so 1200 is returned
        // instead.
        return Math.max((ViewUtils.getScreenHeight() * fragment.heightRatio).toInt() - delta - (bottomView?.height ?: 0), delta)
    }
}
