/*
 * Hosts a horizontal RecyclerView that a self-reposting Runnable moves on by one item every
 * AUTO_SCROLL_MILLIS while auto-scroll is on. Its state is the isAutoScrolling flag plus whether
 * autoScroll is queued on the view, and startAutoScroll and stopAutoScroll change both together.
 * Touches on the list go to a SwitchingTouchListener built with this view and the number 2.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.npsreview.view.SwitchingTouchListener

/** A carousel of image-text cards that scrolls by itself until it is touched. */
class ZV3ImageTextSnippetType33 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
    var isAutoScrolling = false
        private set

    private val autoScroll = object : Runnable {
        override fun run() {
            // A missing or empty adapter gives 0, which skips the scroll but still reposts, so the
            // loop runs on until stopAutoScroll.
            val count = recyclerView.adapter?.itemCount ?: 0
            val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Wraps past the end: with 5 items and item 4 first visible, (4 + 1) % 5 scrolls to 0;
            // with nothing visible the position is -1, which also gives 0.
            if (count > 0) recyclerView.smoothScrollToPosition((first + 1) % count)
            postDelayed(this, AUTO_SCROLL_MILLIS)
        }
    }

    init {
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // A touch hands the carousel to the user.
        recyclerView.setOnTouchListener(SwitchingTouchListener(this, 2))
    }

    fun startAutoScroll() {
        // Clearing first keeps at most one autoScroll queued, so repeated starts do not make the
        // carousel step faster.
        stopAutoScroll()
        isAutoScrolling = true
        postDelayed(autoScroll, AUTO_SCROLL_MILLIS)
    }

    fun stopAutoScroll() {
        isAutoScrolling = false
        removeCallbacks(autoScroll)
    }

    /** The carousel's data; shown, it starts scrolling. */
    class Data : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    companion object {
        /**
         * The delay before the first step and between later steps, in milliseconds.
         */
        const val AUTO_SCROLL_MILLIS = 3000L
    }
}
