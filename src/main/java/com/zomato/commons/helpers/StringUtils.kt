/*
 * Turns a null string into an empty one for callers needing non-null text.
 */
package com.zomato.commons.helpers

object StringUtils {

    @JvmStatic
    fun emptyIfNull(s: String?): String = s ?: ""
}
