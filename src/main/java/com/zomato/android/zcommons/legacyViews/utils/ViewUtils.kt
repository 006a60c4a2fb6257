package com.zomato.android.zcommons.legacyViews.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Legacy view helpers. */
object ViewUtils {

    /** A rounded background of [radius] filled with [color] and stroked with [strokeColor]. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, strokeColor: Int, view: View?) {
        view?.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
            setStroke(1, strokeColor)
        }
    }
}
