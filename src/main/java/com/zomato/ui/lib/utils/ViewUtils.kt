package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/** View helpers of the snippet library. */
object ViewUtils {
    /**
     * Gives [view] a gradient of [colors] along [orientation], with corner radius [cornerRadius] px and,
     * when [strokeColor] is set, a border [strokeWidth] px wide; [radii] overrides the corners, [shape] the shape.
     */
    @JvmStatic
    fun setGradientBackground(
        view: View,
        colors: IntArray,
        cornerRadius: Int,
        strokeWidth: Int,
        orientation: GradientDrawable.Orientation,
        strokeColor: Int?,
        radii: FloatArray?,
        shape: Int?,
    ) {
        view.background = GradientDrawable(orientation, colors).apply {
            this.cornerRadius = cornerRadius.toFloat()
            strokeColor?.let { setStroke(strokeWidth, it) }
            radii?.let { cornerRadii = it }
            shape?.let { this.shape = it }
        }
    }
}
