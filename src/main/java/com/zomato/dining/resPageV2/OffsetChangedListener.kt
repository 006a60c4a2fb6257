package com.zomato.dining.resPageV2

import com.google.android.material.appbar.AppBarLayout

/** Fades the page header out as the app bar collapses. */
class OffsetChangedListener(private val fragment: ResPageV2Fragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val header = appBarLayout.getChildAt(0) ?: return
        header.alpha = if (range == 0) 1f else 1f + verticalOffset.toFloat() / range
    }
}
