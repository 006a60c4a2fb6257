package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** A carousel of pages that moves on by itself every [AUTO_SCROLL_INTERVAL] ms, wrapping back to the first page. */
class MultiCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewPager = ViewPager(context).also { addView(it) }
    var pagerIndicator: PagerIndicator? = PagerIndicator()
    /** The page the carousel is on. */
    var currentIndex = 0

    /** The dots under the pager: the page they mark. */
    class PagerIndicator {
        var position = 0
            private set

        fun reset() {
            position = 0
        }

        fun setCurrentPosition(pager: ViewPager, position: Int) {
            this.position = position
        }
    }

    /** The carousel's row: its pages. */
    class Data(val items: List<String>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    private var items: List<*> = emptyList<Any?>()

    private val autoScroll = object : Runnable {
        override fun run() {
            post(androidx.camera.camera2.internal.DispatchRunnable(14, this@MultiCarouselView, items))
            postDelayed(this, AUTO_SCROLL_INTERVAL)
        }
    }

    /** Shows one page per item; with more than one the pages turn by themselves. */
    fun setItems(items: List<*>) {
        this.items = items
        currentIndex = 0
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        removeCallbacks(autoScroll)
        if (items.size > 1) postDelayed(autoScroll, AUTO_SCROLL_INTERVAL)
    }

    companion object {
        const val AUTO_SCROLL_INTERVAL = 3000L
    }
}
