package payments.zomato.paymentkit.webview

import android.webkit.WebView
import java.lang.ref.WeakReference

/** Drives the payment WebView, held weakly so the page can go away. */
class PaymentWebViewHelper(webView: WebView) {
    var webViewReference: WeakReference<WebView>? = WeakReference(webView)

    /** Runs [script] on the page, on the WebView's thread. */
    fun runScript(script: String) {
        webViewReference?.get()?.post(androidx.asynclayoutinflater.view.b_2(RUN_SCRIPT, this, script))
    }

    companion object {
        /** asynclayoutinflater b_2's kind past its own tasks: a script for the payment page. */
        private const val RUN_SCRIPT = 10
    }
}
