package com.zomato.ui.atomiclib.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData

/** The item at [position], or null when the list is null or too short. */
fun <T> getItemAt(position: Int, list: List<T>?): T? = ArrayUtils.getSafely(position, list)

/** The colour int [colorData] names, or null. */
fun Context.getColorFromData(colorData: ColorData?): Int? = AtomicViewUtils.resolveColor(this, colorData)
