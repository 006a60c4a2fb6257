package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.application.zomato.activities.DispatchClickListener

/** The aerobar showing several cards at once; "clear all" dismisses them and asks to clear their carts. */
class MultiCardAeroBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface AeroBarClickListener {
        fun onClearAllClicked(resIds: List<String>?, count: Int, callback: ClearAllCallback)
    }

    class MultiCardData(val items: List<AeroBarData>?, val aeroBarClickListener: AeroBarClickListener?)

    class Tracker {
        fun trackClick(item: AeroBarData, type: String) {
            AeroBarTrackingHelper.trackEvent("aerobar_click", type, item.resID, null)
        }
    }

    /** Told when the carts are cleared: the bar goes away. */
    class ClearAllCallback(val view: MultiCardAeroBarView) {
        fun onCleared() {
            view.visibility = View.GONE
        }
    }

    /** The cards shown; each is a page of [viewPager]. */
    var aeroBarData: MultiCardData? = null
        set(value) {
            field = value
            AeroBar.pagerState.pages.apply { clear(); addAll(value?.items.orEmpty()) }
            // Several restaurants' carts together are shown in a multi-cart holder, which clears them one by one.
            if (AeroBarHelper.isMultiCartAeroBarEnabled() && value?.items.orEmpty().size > 1) {
                AeroBarHelper.viewHolder = MultiCartViewHolder(this).apply { resIds.addAll(value?.items.orEmpty().mapNotNull { it.resID?.toIntOrNull() }) }
            }
            viewPager.adapter?.notifyDataSetChanged()
        }

    /** The cards' pager; its controller selects the page shown and moves on to the next on its own. */
    val viewPager = AeroBarViewPager(context).also {
        addView(it)
        it.adapter = object : androidx.viewpager.widget.PagerAdapter() {
            override fun getCount() = AeroBar.pagerState.pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
                AerobarItemView(container.context).also { item -> container.addView(item) }
            override fun destroyItem(container: android.view.ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            override fun getItemPosition(obj: Any) = POSITION_NONE
        }
    }
    val controller = AeroBarController(viewPager)
    val tracker = Tracker()
    var isDismissing = false
        private set
    var isAutoScrolling = true
        private set

    val clearAllButton = Button(context).also {
        it.setText(com.application.zomato.R.string.clear_all)
        addView(it)
        it.setOnClickListener(DispatchClickListener(this, 16))
    }

    fun stopAutoScroll() {
        isAutoScrolling = false
        viewPager.autoScrollEnabled = false
    }

    fun dismissAll(animate: Boolean) {
        isDismissing = true
        if (!animate) visibility = View.GONE
    }
}
