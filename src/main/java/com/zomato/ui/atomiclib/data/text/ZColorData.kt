package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.util.TypedValue
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A colour from data, falling back to a theme attribute when the data is absent or unresolvable.
 */
class ZColorData private constructor(val colorData: ColorData?, val defaultColorAttr: Int, val defaultColorRes: Int = 0) {
    fun getColor(context: Context): Int {
        AtomicViewUtils.getColorFromData(context, colorData)?.let { return it }
        if (defaultColorRes != 0) return androidx.core.content.ContextCompat.getColor(context, defaultColorRes)
        val value = TypedValue()
        context.theme.resolveAttribute(defaultColorAttr, value, true)
        return value.data
    }

    companion object {
        fun create(colorData: ColorData?, defaultColorAttr: Int = 0, defaultColorRes: Int = 0): ZColorData =
            ZColorData(colorData, defaultColorAttr, defaultColorRes)

        /** The colour of [colorData], with no theme fallback. */
        @JvmStatic
        fun fromColorData(colorData: ColorData?): ZColorData = ZColorData(colorData, 0)
    }
}
