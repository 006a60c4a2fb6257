package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import com.zomato.commons.helpers.ResourceUtils
import com.application.zomato.R

/**
 * Button-container styling shared by the snippets.
 */
object Type6Helper {
    /** A rounded fill with a stroke, under a ripple of [rippleColor]. */
    fun applyStyle(view: View, bgColor: Int, cornerRadius: Float, strokeColor: Int, rippleColor: Int) {
        val shape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(bgColor)
            setStroke(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico), strokeColor)
        }
        view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), shape, null)
    }
}
