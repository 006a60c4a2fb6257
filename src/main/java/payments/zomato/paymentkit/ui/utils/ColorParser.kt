package payments.zomato.paymentkit.ui.utils

import android.view.View

/** The payment screens' view helpers. */
object ColorParser {
    @JvmStatic
    fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
