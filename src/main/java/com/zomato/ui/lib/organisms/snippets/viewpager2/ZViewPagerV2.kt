package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.camera2.internal.m

/** A pager of snippets that, when its data asks for it, advances by itself while it is on screen. */
class ZViewPagerV2(context: Context) : FrameLayout(context) {
    /** The pager's data: its pages, where it is, and how it auto-scrolls. */
    class ZViewPagerV2Data(
        var items: List<Any>? = null,
        var currentPosition: Int = 0,
        var enableAutoScroll: Boolean? = null,
        var enableSmoothScroll: Boolean? = null,
        var autoScrollDuration: Int? = null,
    ) : BaseViewPagerData()

    /** Moves the pager. */
    interface CustomViewPager2Methods {
        fun scrollToPosition(position: Int, smoothScroll: Boolean, durationMs: Long)
    }

    var data: ZViewPagerV2Data? = null
    var shownPosition = 0
        private set
    var customViewPager2Methods: CustomViewPager2Methods = object : CustomViewPager2Methods {
        override fun scrollToPosition(position: Int, smoothScroll: Boolean, durationMs: Long) {
            shownPosition = position
        }
    }
    private var autoScroll: Runnable? = null

    /** The shown page's index within the items (the position may run past them on a looping pager). */
    val currentNormalisedPosition: Int
        get() = data?.items?.size?.takeIf { it > 0 }?.let { shownPosition % it } ?: 0

    /** Advances after [durationMs] (3 s when not given). */
    fun scheduleAutoScroll(durationMs: Long?) {
        stopAutoScroll()
        val task = m(this, 17)
        autoScroll = task
        postDelayed(task, durationMs ?: 3000L)
    }

    fun stopAutoScroll() {
        autoScroll?.let { removeCallbacks(it) }
        autoScroll = null
    }
}
