package payments.zomato.paymentkit.retry

import android.view.View

/** Gives the retry page's [view] its [height] while the page is still added. */
class RetryViewHeightRunnable(val fragment: RetryFragment, val height: Int, val view: View) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        view.layoutParams = view.layoutParams?.apply { this.height = this@RetryViewHeightRunnable.height }
    }
}
