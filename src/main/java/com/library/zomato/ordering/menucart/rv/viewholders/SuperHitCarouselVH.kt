package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The menu's super-hit carousel row: its pages advance by themselves while its data allows it; once the
 * user swipes it, auto-scroll stays off for that data.
 */
class SuperHitCarouselVH(val viewPager: ViewPager) : RecyclerView.ViewHolder(viewPager) {

    /** The carousel's data: whether its pages still advance by themselves. */
    class SuperHitCarouselData(var isAutoScrollEnabled: Boolean = true) : UniversalRvData

    var carouselData: SuperHitCarouselData? = null
        private set

    /** Set when the user drags the carousel. */
    val userScrollLD = MutableLiveData<Any?>()

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.count ?: 0
            if (count > 0) viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS)
        }
    }

    init {
        userScrollLD.observeForever(com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 10))
        viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = updateAutoScroll()
            override fun onViewDetachedFromWindow(v: View) = handler.removeCallbacks(tick)
        })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) userScrollLD.value = Unit
            }
        })
    }

    fun bind(data: SuperHitCarouselData) {
        carouselData = data
        updateAutoScroll()
    }

    /** Starts the pages' ticking when the data allows it, else stops it. */
    fun updateAutoScroll() {
        handler.removeCallbacks(tick)
        if (carouselData?.isAutoScrollEnabled == true) handler.postDelayed(tick, AUTO_SCROLL_INTERVAL_MS)
    }

    companion object {
        const val AUTO_SCROLL_INTERVAL_MS = 3000L
    }
}
