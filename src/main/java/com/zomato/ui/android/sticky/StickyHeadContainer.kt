package com.zomato.ui.android.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holds the copy of the section header that stays pinned above a list. */
open class StickyHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told by the list's StickyHeaderDecoration which header row is pinned, or that none is. */
    interface DataCallback {
        fun onDataChanged(pos: Int)
        fun onStickyStateChanged(isVisible: Boolean)
    }

    /** A page that hears about the pinned header (the cart sheet provides one). */
    interface HeaderListener

    var stickyDataCallback: DataCallback? = null
        private set

    fun setDataCallback(callback: DataCallback?) {
        stickyDataCallback = callback
    }
}
