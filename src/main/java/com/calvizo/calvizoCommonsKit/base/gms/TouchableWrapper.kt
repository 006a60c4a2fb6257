package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/** Wraps a map view and reports every touch on it to [touchListener] before the map handles it. */
class TouchableWrapper(context: Context) : FrameLayout(context) {

    interface TouchListener {
        fun onTouch(event: MotionEvent?)
    }

    var touchListener: TouchListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        touchListener?.onTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}
