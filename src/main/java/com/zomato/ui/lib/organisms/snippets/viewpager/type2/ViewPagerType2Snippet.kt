package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A pager of pages; its refresh button rebuilds the pages from the start. */
class ViewPagerType2Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The pager's row: its pages, each in a page view that shrinks while touched. */
    class Data(val pageCount: Int = 0) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var pageCount = 0
    var currentPage = 0
    val refreshButton = View(context)
    val pages = android.widget.LinearLayout(context).also { addView(it) }

    fun setData(data: Data) {
        pageCount = data.pageCount
        pages.removeAllViews()
        repeat(data.pageCount) { pages.addView(ViewPagerSnippetType2View(context)) }
    }

    init {
        addView(refreshButton)
        refreshButton.setOnClickListener(ButtonClickListener(this, 23))
    }

    companion object {
        /** Shows the first page again. */
        @JvmStatic
        fun refreshPager(snippet: ViewPagerType2Snippet) {
            snippet.currentPage = 0
            snippet.requestLayout()
        }
    }
}
