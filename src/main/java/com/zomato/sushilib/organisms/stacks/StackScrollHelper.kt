package com.zomato.sushilib.organisms.stacks

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.camera.core.k0

/** Keeps a stack's [headers] pinned at the top of the scroll view they scroll in, each stacking under the one before. */
class StackScrollHelper(scrollView: NestedScrollView, private val headers: List<View>) {

    init {
        scrollView.setOnScrollChangeListener(k0(this))
    }

    companion object {
        @JvmStatic
        fun onScrollChanged(helper: StackScrollHelper, scrollView: NestedScrollView) {
            var stackedHeight = 0
            helper.headers.forEach { header ->
                header.translationY = maxOf(0, scrollView.scrollY + stackedHeight - header.top).toFloat()
                stackedHeight += header.height
            }
        }
    }
}
