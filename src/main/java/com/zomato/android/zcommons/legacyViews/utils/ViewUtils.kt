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

    /** Gives [view] a height of [height] px; a null view or one without layout params is left as is. */
    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
