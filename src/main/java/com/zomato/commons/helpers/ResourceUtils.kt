package com.zomato.commons.helpers

import androidx.core.content.ContextCompat
import com.application.zomato.app.ZomatoApp

/** Reads the app's resources through the application context. */
object ResourceUtils {

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(ZomatoApp.instance, id)

    @JvmStatic
    fun getDimension(id: Int): Float = ZomatoApp.instance.resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = ZomatoApp.instance.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = ZomatoApp.instance.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getString(id: Int): String = ZomatoApp.instance.getString(id)
}
