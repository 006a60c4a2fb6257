package com.zomato.crystal.view

import android.view.View

/** View helpers of the order-tracking pages. */
object CrystalViewUtils {
    /** Pushes [view]'s content below a top inset of [inset] px (e.g. the status bar), keeping its other paddings. */
    @JvmStatic
    fun applyTopInset(view: View?, inset: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, inset, view.paddingRight, view.paddingBottom)
    }
}
