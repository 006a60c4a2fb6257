package com.zomato.library.mediakit.databinding

import android.content.Context
import androidx.viewpager.widget.ViewPager

/** The media preview screen's views: its pager is the root. */
class MediaPreviewBinding(val viewPager: ViewPager) {
    val root get() = viewPager

    companion object {
        @JvmStatic
        fun inflate(context: Context) = MediaPreviewBinding(ViewPager(context).apply { id = android.R.id.list })
    }
}
