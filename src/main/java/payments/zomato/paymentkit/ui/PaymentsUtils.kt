package payments.zomato.paymentkit.ui

import android.view.View
import android.widget.TextView

/** The payment screens' text helpers. */
object PaymentsUtils {
    /** Shows [text] in [view], or hides the view when there is none; [fallback] stands in for a missing text. */
    @JvmStatic
    fun bindText(view: TextView?, text: String?, fallback: String?) {
        view ?: return
        val shown = text ?: fallback
        view.text = shown
        view.visibility = if (shown.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
