package com.zomato.sushilib.utils.theme

import android.content.Context
import android.util.TypedValue

/**
 * Reads colours from the current theme.
 */
object ThemeUtils {
    /** The colour the theme gives [attr]; 0 when the theme does not set it. */
    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }
}

/** The colour the theme gives [attr]; 0 when the theme does not set it. */
fun getColorFromAttr(attr: Int, context: Context): Int = ThemeUtils.getThemeColor(attr, context)
