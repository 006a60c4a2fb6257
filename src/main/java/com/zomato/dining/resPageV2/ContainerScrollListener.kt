package com.zomato.dining.resPageV2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Slides the page's bottom bar away while the list scrolls down and back while it scrolls up. */
class ContainerScrollListener(private val fragment: ResPageV2Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) fragment.animateHeader(View.GONE) else if (dy < 0) fragment.animateHeader(View.VISIBLE)
    }
}
