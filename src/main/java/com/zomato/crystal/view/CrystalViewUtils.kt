package com.zomato.crystal.view

import android.view.View

/** View helpers of the order-tracking pages. */
object CrystalViewUtils {
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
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
