package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.i1

/** A restaurant card's carousel tile; a touch shows it pressed on the next frame. */
class ResCardCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setOnTouchListener { _, event -> if (event.actionMasked == android.view.MotionEvent.ACTION_DOWN) showPressed(); false }
    }

    fun showPressed() {
        post(i1(this, 12))
    }
}
