package com.library.zomato.ordering.utils

import androidx.recyclerview.widget.RecyclerView

/** Remembers whether the list last scrolled up (towards its start). */
class ScrollDirectionListener : RecyclerView.OnScrollListener() {
    var isScrollingUp = false
        private set

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) isScrollingUp = dy < 0
    }
}
