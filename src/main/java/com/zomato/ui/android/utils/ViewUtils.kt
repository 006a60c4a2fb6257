package com.zomato.ui.android.utils

import android.content.res.Resources

/** View helpers shared by the app's screens. */
object ViewUtils {

    /** Height of the display in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** Makes [window] see-through, so only the sheet it hosts shows. */
    @JvmStatic
    fun prepareWindow(window: android.view.Window) {
        window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    /** Colours the status bar of [activity] with colour resource [colorRes]. */
    @JvmStatic
    fun setWindowColor(activity: android.app.Activity, colorRes: Int) {
        activity.window.statusBarColor = activity.getColor(colorRes)
    }
}
