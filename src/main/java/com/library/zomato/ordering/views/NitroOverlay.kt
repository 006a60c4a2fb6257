package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A full-screen overlay: 0 hides it, 1 shows the content state, 2 shows a loader. */
class NitroOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var overlayType = 0
        private set

    fun setOverlayType(type: Int) {
        overlayType = type
        visibility = if (type == 0) View.GONE else View.VISIBLE
    }
}
