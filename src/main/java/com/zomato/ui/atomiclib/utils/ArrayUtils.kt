package com.zomato.ui.atomiclib.utils

object ArrayUtils {
    /** The item at [index], or null when the list is null or too short. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
