package com.zomato.android.zcommons.legacyViews

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** An icon with a count badge; the badge shows a count and hides itself on the next frame once seen. */
class IconFontTextViewWithCountBadgeVH(root: FrameLayout) : RecyclerView.ViewHolder(root) {
    val icon = TextView(root.context).also { root.addView(it) }
    val countBadge = TextView(root.context).also { it.visibility = View.GONE; root.addView(it) }

    /** Shows [count] on the badge until the next frame. */
    fun flashCount(count: Int) {
        countBadge.text = count.toString()
        countBadge.visibility = View.VISIBLE
        countBadge.post(androidx.camera.core.GuardedTaskRunnable(this, 8))
    }
}
