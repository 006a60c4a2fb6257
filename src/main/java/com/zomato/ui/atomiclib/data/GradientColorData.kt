package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** A gradient of colours, with corners of [cornerRadius] px when set. */
class GradientColorData(var colors: List<ColorData>? = null, var cornerRadius: Number? = null) : Serializable {

    /** The gradient as a drawable running left to right. */
    fun getLinearGradientColorDrawable(context: Context): GradientDrawable = getLinearGradientColorDrawable(context, GradientDrawable.Orientation.LEFT_RIGHT)

    /** The gradient as a drawable running in [orientation]; colours that do not resolve are left out. */
    fun getLinearGradientColorDrawable(context: Context, orientation: GradientDrawable.Orientation): GradientDrawable =
        GradientDrawable(orientation, colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(context, it) }.toIntArray()).also {
            it.cornerRadius = cornerRadius?.toFloat() ?: 0f
        }
}
