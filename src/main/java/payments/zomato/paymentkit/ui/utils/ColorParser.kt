package payments.zomato.paymentkit.ui.utils

import android.graphics.Color

/** Reads the payment pages' hex colours ("#RRGGBB" or "#AARRGGBB"). */
object ColorParser {
    @JvmStatic
    fun parseColor(hex: String): Int = Color.parseColor(hex)
}
