package payments.zomato.paymentkit.ui.utils

import android.graphics.Color
import android.view.View

/** Reads the payment pages' hex colours ("#RRGGBB" or "#AARRGGBB"); the payment screens' view helpers. */
object ColorParser {
    @JvmStatic
    fun parseColor(hex: String): Int = Color.parseColor(hex)

    @JvmStatic
    fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
