package com.zomato.crystal.view

import android.view.MotionEvent

/** Wraps the crystal map to report touches. */
class TouchableWrapper {
    interface OnTouchListener {
        fun a(event: MotionEvent)
    }
}
