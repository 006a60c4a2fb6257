package com.library.zomato.ordering.fullScreenVideoType1.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The pill over the video list; `f` shows or hides it (the shrinker's name). */
class FullScreenVideoPill @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Hides the pill when [hide], else shows it; [animate] fades it; [force] applies it even when already in that state. */
    fun f(hide: Boolean, animate: Boolean, force: Boolean) {
        val target = if (hide) View.GONE else View.VISIBLE
        if (visibility == target && !force) return
        if (animate && !hide) {
            alpha = 0f
            visibility = target
            animate().alpha(1f).setDuration(200).start()
        } else {
            visibility = target
        }
    }
}
