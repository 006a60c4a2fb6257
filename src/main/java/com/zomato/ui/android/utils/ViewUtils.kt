package com.zomato.ui.android.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/** View and window helpers. */
object ViewUtils {

    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getDeviceWidth(): Int = getScreenWidth()

    /** A rounded background of [color] with a [strokeWidth] border of [strokeColor]. */
    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) {
        view.background = android.graphics.drawable.GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
            setStroke(strokeWidth, strokeColor)
        }
    }

    @JvmStatic
    fun getRoot(binding: ViewBinding): View = binding.root

    /** Transparent window background, drawn behind the status bar. */
    @JvmStatic
    fun setTranslucentWindow(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /** Height of the display in pixels. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) = setViewHeight(view, height)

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

    /** Height of the status bar in pixels; 0 where the system names none. */
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /**
     * Sets the peek height of the bottom sheet that holds [view] (its parent) while the sheet has not
     * animated in yet (still hidden or settling); a settled sheet keeps its height.
     */
    @JvmStatic
    fun setPeekHeightIfNotAnimatedIn(view: View, peekHeight: Int) {
        val params = (view.parent as? View)?.layoutParams as? androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
        val behavior = params?.behavior as? com.google.android.material.bottomsheet.BottomSheetBehavior<*> ?: return
        if (behavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN ||
            behavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
        ) {
            behavior.peekHeight = peekHeight
        }
    }

    /** A rounded rectangle of [bgColor] with a 1 px [borderColor] border behind [view]; [textColor] is the text's. */
    @JvmStatic
    fun setRoundedRectBackground(view: android.widget.TextView, bgColor: Int, cornerRadius: Float, textColor: Int, borderColor: Int) {
        view.background = android.graphics.drawable.GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            setStroke(1, borderColor)
        }
        view.setTextColor(textColor)
    }
}
