package com.library.zomato.ordering.smartmenu

import com.zomato.dining.smartView.SmartViewArHelper

/** The smart menu's AR view; its controller redraws the scene when asked. */
class SmartMenuARViewHelper {
    val arController = SmartViewArHelper.ArController()

    /** The AR scene is redrawn once [view] is laid out. */
    fun refreshWhenLaidOut(view: android.view.View) {
        view.post(androidx.camera.core.GuardedTaskRunnable(this, 7))
    }
}
