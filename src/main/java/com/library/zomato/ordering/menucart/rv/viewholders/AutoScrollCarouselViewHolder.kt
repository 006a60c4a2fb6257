/*
 * Advances a carousel's pages on the main looper. Attaching the pager to a window schedules a
 * repeating tick, and detaching cancels it. Each tick posts a page step built from this holder and
 * then reposts itself after AUTO_SCROLL_INTERVAL_MS.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.SwitchRunnable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/** A menu carousel row whose pages advance by themselves every few seconds while it is shown. */
class AutoScrollCarouselViewHolder(val viewPager: ViewPager?) : RecyclerView.ViewHolder(viewPager!!) {
    var currentPosition = 0
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            handler.post(SwitchRunnable(this@AutoScrollCarouselViewHolder, 16))
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS)
        }
    }

    init {
        viewPager?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = startAutoScroll()
            override fun onViewDetachedFromWindow(v: View) = stopAutoScroll()
        })
    }

    fun startAutoScroll() {
        // Pending ticks are removed first, so repeated attaches never stack. With two ticks
        // queued, the pages would advance twice per interval.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, AUTO_SCROLL_INTERVAL_MS)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(tick)
    }

    companion object {
        /**
         * The interval is 3000 ms, so the first page step comes three seconds after the pager is
         * attached.
         */
        const val AUTO_SCROLL_INTERVAL_MS = 3000L
    }
}
