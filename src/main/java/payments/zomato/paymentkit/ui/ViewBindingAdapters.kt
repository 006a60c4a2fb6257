package payments.zomato.paymentkit.ui

import android.widget.TextView

/** Binding adapters of the payment screens. */
object ViewBindingAdapters {

    /** Shows [text], or [fallback] when there is no text. */
    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?, fallback: CharSequence?) {
        view.text = text ?: fallback
    }
}
