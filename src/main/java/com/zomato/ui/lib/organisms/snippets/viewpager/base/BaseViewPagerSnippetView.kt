package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

/** A pager snippet's view: the pager, the page it moves to next ([currentPosition]) and its page dots. */
open class BaseViewPagerSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewPager = ViewPager(context).also { addView(it) }
    var currentPosition = 0
    val pageIndicator = PageIndicator()

    /** The dots under the pager: the page they mark. */
    class PageIndicator {
        var selectedPosition = 0
            private set
        var pager: ViewPager? = null
            private set

        fun reset() {
            selectedPosition = 0
        }

        fun attachToPager(pager: ViewPager, position: Int) {
            this.pager = pager
            selectedPosition = position
        }
    }
}
