package com.zomato.commons.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.application.zomato.app.ZomatoApp

/**
 * Reads the app's resources through the application context.
 */
object ResourceUtils {
    @JvmStatic
    val context: Context
        get() = ZomatoApp.instance

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDimension(id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** The dimension in whole pixels, rounded down. */
    @JvmStatic
    fun getDimen(id: Int): Int = getDimensionPixelOffset(id)
}
