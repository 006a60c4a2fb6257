package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.i1

/** A type-3 restaurant card in a carousel; a touch shows it pressed on the next frame. */
class ZV2ResCardCarouselType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setOnTouchListener { _, event -> if (event.actionMasked == android.view.MotionEvent.ACTION_DOWN) showPressed(); false }
    }

    fun showPressed() {
        post(i1(this, 13))
    }
}
