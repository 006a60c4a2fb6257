package com.zomato.ui.atomiclib.utils

/** Null-safe list helpers. */
object ListUtils {
    /** The item at [index], or null when the list is null or too short. */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
