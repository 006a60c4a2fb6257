package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The dimension [id] in whole pixels. */
fun getDimenPixels(id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)

/** The item at [index], or null when the list is null or too short. */
fun <T> getOrNull(index: Int, list: List<T>?): T? = ArrayUtils.getSafely(index, list)

/** The colour [data] names, or null when it names none. */
fun resolveColor(context: Context, data: ColorData?): Int? = AtomicViewUtils.resolveColor(context, data)

/** A rating star's colour from [data], or null when it names none. */
fun resolveRatingColor(context: Context, data: ColorData?): Int? = AtomicViewUtils.resolveColor(context, data)

/** A [fillColor] background with corners of [radius] px and a [strokeWidth] px border of [strokeColor]. */
fun View.setBackgroundWithBorder(fillColor: Int, radius: Float, strokeColor: Int, strokeWidth: Float) {
    background = GradientDrawable().apply {
        setColor(fillColor)
        cornerRadius = radius
        setStroke(strokeWidth.toInt().coerceAtLeast(1), strokeColor)
    }
}

/** Binds a server text in the regular body style. */
fun TextView.bindTextData(data: TextData?) = AtomicViewUtils.setTextData(this, data)
