package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object ActivityUtils {
    /** A rounded gradient background of the data's colours; [fallbackColor] stands in for colours that do not resolve. */
    @JvmStatic
    fun setGradientBackground(view: View, data: GradientColorData, radius: Int, orientation: GradientDrawable.Orientation, fallbackColor: Int, strokeWidth: Int) {
        val colors = data.colors.orEmpty().map { AtomicViewUtils.getColorFromData(view.context, it) ?: fallbackColor }
            .let { if (it.size < 2) it + List(2 - it.size) { fallbackColor } else it }
        view.background = GradientDrawable(orientation, colors.toIntArray()).apply {
            cornerRadius = radius.toFloat()
            if (strokeWidth > 0) setStroke(strokeWidth, fallbackColor)
        }
    }
}
