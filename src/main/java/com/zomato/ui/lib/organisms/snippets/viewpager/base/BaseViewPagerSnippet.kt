package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import androidx.camera.camera2.internal.d0

/** A pager snippet that moves to its next page on its own, every [BaseViewPagerSnippetData.autoScrollInterval]. */
class BaseViewPagerSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseViewPagerSnippetView(context, attrs) {
    /** The pager, whose queue runs the moves. */
    val pagerView get() = viewPager

    private var autoScroll: Runnable? = null

    /** Shows [data]; with more than one page the pager moves on after each interval. */
    fun setData(data: BaseViewPagerSnippetData) {
        autoScroll?.let { removeCallbacks(it) }
        if ((data.items?.size ?: 0) < 2) return
        val step = object : Runnable {
            override fun run() {
                d0(16, this@BaseViewPagerSnippet, data).run()
                postDelayed(this, data.autoScrollInterval)
            }
        }
        autoScroll = step
        postDelayed(step, data.autoScrollInterval)
    }
}
