package payments.zomato.paymentkit.ui.utils

import android.graphics.Color

/** Colours the payments server sends as hex strings. */
object ColorParser {
    /** The colour of a "#RRGGBB" or "#AARRGGBB" string. */
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}
