package com.library.zomato.ordering.menucart.rv.viewholders

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback: dims [view] while it is touched. [type] picks the dim level (1 strongest).
 * Returns false so the view's own click handling still runs.
 */
class ViewTouchListener(private val view: View, private val type: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.alpha = 1f - 0.6f / type
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }
}
