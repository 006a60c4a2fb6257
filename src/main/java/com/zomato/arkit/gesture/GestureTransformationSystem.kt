package com.zomato.arkit.gesture

import android.util.DisplayMetrics

/** Turns touches on a 3D scene into gestures; [pinchRecognizer] reports two-finger pinches. */
class GestureTransformationSystem(val displayMetrics: DisplayMetrics) {
    val pinchRecognizer = PinchGestureRecognizer()
}

/** Tells its listeners when a pinch starts. */
class PinchGestureRecognizer {
    fun interface OnGestureStartedListener {
        fun onGestureStarted()
    }

    private val listeners = ArrayList<OnGestureStartedListener>()

    fun addOnGestureStartedListener(listener: OnGestureStartedListener) {
        listeners.add(listener)
    }

    fun dispatchGestureStarted() {
        listeners.toList().forEach { it.onGestureStarted() }
    }
}
