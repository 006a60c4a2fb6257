package com.zomato.dining.smartView

import com.zomato.arkit.gesture.PinchGestureRecognizer

/** Marks the 3D view as being pinched when a pinch starts. */
class ThreeDPinchGestureListener(private val helper: SmartView3dHelper) : PinchGestureRecognizer.OnGestureStartedListener {
    override fun onGestureStarted() {
        helper.isPinching = true
    }
}
