package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.SwitchRunnable2
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/** A pager snippet (type 1) that moves to its next page every [autoScrollIntervalMs], back to the first after the last. */
class ViewPagerSnippetHolder(val viewPager: ViewPager?, val pagerAdapter: PagerAdapter, val autoScrollIntervalMs: Long = 3000L) {

    /** The page dots under the pager. */
    interface Indicator {
        fun reset()
    }

    /** A type-1 pager snippet's row: its pages and how long each shows. */
    class Data(items: List<Any>? = null, autoScrollInterval: Long = 3000L) : BaseViewPagerSnippetData(items, autoScrollInterval)

    var indicator: Indicator? = null

    /** Set when the pager went back to its first page on its own. */
    var isAutoScrollReset = false

    private var nextTurn: Runnable? = null

    /** Schedules the next automatic page change; after it, the one after, while the pager is on screen. */
    fun scheduleAutoScroll() {
        val pager = viewPager ?: return
        stopAutoScroll()
        val turn = SwitchRunnable2(this, 18)
        val step = Runnable {
            turn.run()
            if (pager.isAttachedToWindow) scheduleAutoScroll()
        }
        nextTurn = step
        pager.postDelayed(step, autoScrollIntervalMs)
    }

    /** Cancels the next automatic page change. */
    fun stopAutoScroll() {
        nextTurn?.let { viewPager?.removeCallbacks(it) }
        nextTurn = null
    }

    companion object {
        /** Shows [data]'s pages in [pager]; with more than one they turn by themselves. */
        @JvmStatic
        fun show(pager: ViewPager, data: Data): ViewPagerSnippetHolder {
            (pager.tag as? ViewPagerSnippetHolder)?.stopAutoScroll()
            val count = data.items?.size ?: 0
            pager.adapter = object : PagerAdapter() {
                override fun getCount() = count
                override fun isViewFromObject(view: View, obj: Any) = view === obj
                override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            }
            return ViewPagerSnippetHolder(pager, pager.adapter!!, data.autoScrollInterval).also {
                pager.tag = it
                if (count > 1) it.scheduleAutoScroll()
            }
        }
    }
}
