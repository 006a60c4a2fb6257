package com.zomato.commons.helpers

import java.util.Locale

/** Number formatting. */
object NumberUtils {
    /** A count as shown on badges: 999, 1.2K, 3.4M. */
    @JvmStatic
    fun getFormattedCount(count: Int): String = when {
        count < 1000 -> count.toString()
        count < 1_000_000 -> trim(count / 1000.0) + "K"
        else -> trim(count / 1_000_000.0) + "M"
    }

    private fun trim(value: Double): String = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10).removeSuffix(".0")
}
