package com.zomato.commons.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.application.zomato.app.ZomatoApp

/** Reads the app's resources without a screen's context. */
object ResourceUtils {

    @JvmStatic
    fun getContext(): Context = ZomatoApp.instance

    @JvmStatic
    fun getDisplayMetrics(): android.util.DisplayMetrics = ZomatoApp.instance.resources.displayMetrics

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(ZomatoApp.instance, colorRes)

    @JvmStatic
    fun getDimension(resId: Int): Float = ZomatoApp.instance.resources.getDimension(resId)

    @JvmStatic
    fun getDimensionFloat(resId: Int): Float = getDimension(resId)

    /** The colour the app theme gives [attr]; black when the theme has none. */
    @JvmStatic
    fun getColorFromAttr(attr: Int): Int {
        val value = android.util.TypedValue()
        val context = androidx.appcompat.view.ContextThemeWrapper(ZomatoApp.instance, com.application.zomato.R.style.AppTheme)
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else android.graphics.Color.BLACK
    }

    @JvmStatic
    fun getDrawable(resId: Int): android.graphics.drawable.Drawable = androidx.core.content.ContextCompat.getDrawable(ZomatoApp.instance, resId)!!

    /** The colour with its alpha set to [alpha] (0 to 1). */
    @JvmStatic
    fun getColorWithAlpha(alpha: Float, colorRes: Int): Int =
        ColorUtils.setAlphaComponent(ContextCompat.getColor(ZomatoApp.instance, colorRes), (alpha.coerceIn(0f, 1f) * 255).toInt())

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = ZomatoApp.instance.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getString(resId: Int): String = ZomatoApp.instance.getString(resId)

    @JvmStatic
    fun getString(resId: Int, vararg formatArgs: Any?): String = ZomatoApp.instance.getString(resId, *formatArgs)

    /** A string of the app's resources, formatted with [formatArgs]. */
    @JvmStatic
    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    @JvmStatic
    fun getDimensionPixelSize(resId: Int): Int = ZomatoApp.instance.resources.getDimensionPixelSize(resId)

    /** The dimension in whole pixels, rounded down. */
    @JvmStatic
    fun getDimen(resId: Int): Int = getDimensionPixelOffset(resId)

    /** The dimension in pixels, as a float (for elevations and radii). */
    @JvmStatic
    fun imagePixel(resId: Int): Float = getDimension(resId)
}
