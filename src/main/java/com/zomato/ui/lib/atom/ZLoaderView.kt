/*
 * A ProgressBar whose isLoading flag tracks which of startLoader or stopLoader ran last; only
 * these two can change it, since its setter is private.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/** A page loader: it spins between [startLoader] and [stopLoader]. */
class ZLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    var isLoading = false
        private set

    fun startLoader() {
        isLoading = true
        isIndeterminate = true
        visibility = View.VISIBLE
    }

    fun stopLoader() {
        isLoading = false
        isIndeterminate = false
        // GONE also frees the loader's space in the layout.
        visibility = View.GONE
    }
}
