package com.zomato.crystal.view

import android.view.View

/** View helpers of the order-tracking pages. */
object CrystalViewUtils {
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /** Caps [recyclerView]'s height at [maxHeight]. */
    @JvmStatic
    fun setMaxHeight(recyclerView: androidx.recyclerview.widget.RecyclerView, maxHeight: Int) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        if (recyclerView.measuredHeight > maxHeight) setHeight(recyclerView, maxHeight)
    }

    /** Gives [view] a height of [height] px. */
    @JvmStatic
    fun setHeight(view: View, height: Int) {
        view.layoutParams = (view.layoutParams ?: android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height)).also { it.height = height }
    }
    /** Pushes [view]'s content below a top inset of [inset] px (e.g. the status bar), keeping its other paddings. */
    @JvmStatic
    fun applyTopInset(view: View?, inset: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, inset, view.paddingRight, view.paddingBottom)
    }
}
