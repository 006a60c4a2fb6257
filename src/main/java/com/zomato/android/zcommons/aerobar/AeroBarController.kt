package com.zomato.android.zcommons.aerobar

/**
 * Drives the aerobar pager: selects the page shown and scrolls to the next page every 3.5 s
 * while auto-scroll is on.
 */
class AeroBarController(@JvmField val viewPager: AeroBarViewPager) {

    /** True once the first page has been selected. */
    @JvmField
    var initialized = false

    @JvmField
    val autoScrollRunnable = Runnable {
        val count = viewPager.adapter?.count ?: 0
        if (viewPager.autoScrollEnabled && count > 1) {
            viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
        }
    }

    init {
        viewPager.addOnPageChangeListener(AeroBarPageChangeListener(this))
    }
}
