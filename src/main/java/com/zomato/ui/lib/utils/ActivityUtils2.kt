package com.zomato.ui.lib.utils

import android.view.View

object ActivityUtils2 {
    /** Makes [view] a square of [size] pixels. */
    @JvmStatic
    fun setViewSize(view: View, size: Int) {
        val params = view.layoutParams ?: return
        params.width = size
        params.height = size
        view.layoutParams = params
    }
}
