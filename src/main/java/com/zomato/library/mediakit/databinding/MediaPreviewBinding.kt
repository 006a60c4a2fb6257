/*
 * Builds the media preview views in code: a pager filling a frame, with a button pinned to the
 * bottom.
 */
package com.zomato.library.mediakit.databinding

import android.content.Context
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZUKButton

/** The media preview screen's views: its pager, with the bottom button over it. */
class MediaPreviewBinding(val viewPager: ViewPager, val bottomButton: ZUKButton) {
    val root = FrameLayout(viewPager.context).apply {
        addView(viewPager)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the full width at its
        // own height.
        addView(bottomButton, FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM))
    }

    companion object {
        /**
         * The pager is given an id because Android saves and restores a view's state only if the
         * view has an id.
         */
        @JvmStatic
        fun inflate(context: Context) = MediaPreviewBinding(ViewPager(context).apply { id = android.R.id.list }, ZUKButton(context))
    }
}
