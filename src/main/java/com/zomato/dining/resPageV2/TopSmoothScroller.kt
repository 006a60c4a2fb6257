package com.zomato.dining.resPageV2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Scrolls the page's list so the target row comes to the top. */
class TopSmoothScroller(
    private val fragment: ResPageV2Fragment,
    private val recyclerView: RecyclerView,
    context: Context,
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
