package com.zomato.android.zcommons.aerobar

/** The aerobar pager's pages, its current position and whether the user has dragged it. */
class AeroBarPagerState {
    val pages = ArrayList<AeroBarData>()

    @JvmField
    var position = 0

    @JvmField
    var userDragging = false
}
