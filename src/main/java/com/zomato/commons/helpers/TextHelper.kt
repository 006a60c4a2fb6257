package com.zomato.commons.helpers

object TextHelper {
    /** The text itself, or "" for null. */
    @JvmStatic
    fun nonNullString(text: String?): String = text ?: ""
}
