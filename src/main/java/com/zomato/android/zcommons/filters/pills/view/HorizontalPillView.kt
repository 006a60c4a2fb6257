package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

/** A horizontally scrolling row of filter pills. */
open class HorizontalPillView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /** The pills. */
    val pillRv = ZTouchInterceptRecyclerView(context).also {
        it.id = R.id.pillRv
        addView(it)
    }

    /** Scrolls the pills back to the first, once laid out. */
    fun scrollToStart() {
        post(androidx.camera.core.i1(this, 10))
    }
}
