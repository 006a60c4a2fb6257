package com.zomato.ui.atomiclib.utils

/**
 * Null-safe list access.
 */
object ArrayUtils {
    /** The item at [index], or null when the list is null or too short. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = getSafely(index, list)

    /** The string, or "" for null. */
    @JvmStatic
    fun safeString(value: String?): String = value ?: ""

    fun <T> getItemSafely(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getItemFromDynamicList(index: Int, list: List<T>?): T? = getSafely(index, list)

    /** Closes [activity] unless it is already finishing. */
    @JvmStatic
    fun finishActivity(activity: android.app.Activity) {
        if (!activity.isFinishing) activity.finish()
    }

    /** A server title shown as a label: trimmed, its first letter upper case (e.g. "home" is "Home"). */
    @JvmStatic
    fun formatText(text: String): CharSequence = text.trim().replaceFirstChar { it.uppercaseChar() }
}
