package payments.zomato.paymentkit.ui.utils

import android.graphics.Color
import android.view.View

/** Reads the payment pages' hex colours ("#RRGGBB" or "#AARRGGBB"); the payment screens' view helpers. */
object ColorParser {
    @JvmStatic
    fun parseColor(hex: String): Int = Color.parseColor(hex)

    /** Paints [view] in the hex [color]; a missing colour leaves it as it is. */
    @JvmStatic
    fun setBackgroundColor(view: View?, color: String?) {
        color ?: return
        view?.setBackgroundColor(parseColor(color))
    }

    @JvmStatic
    fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /** Shows [view] when it has text, hides it otherwise. */
    @JvmStatic
    fun updateVisibility(view: android.widget.TextView?) {
        view?.visibility = if (view?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
