package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import androidx.camera.camera2.internal.SwitchRunnable2
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** A pager snippet (type 1) that moves to its next page every [autoScrollIntervalMs], back to the first after the last. */
class ViewPagerSnippetHolder(val viewPager: ViewPager?, val pagerAdapter: PagerAdapter, val autoScrollIntervalMs: Long = 3000L) {

    /** The page dots under the pager. */
    interface Indicator {
        fun reset()
    }

    var indicator: Indicator? = null

    /** Set when the pager went back to its first page on its own. */
    var isAutoScrollReset = false

    /** Schedules the next automatic page change. */
    fun scheduleAutoScroll() {
        viewPager?.postDelayed(SwitchRunnable2(this, 18), autoScrollIntervalMs)
    }
}
