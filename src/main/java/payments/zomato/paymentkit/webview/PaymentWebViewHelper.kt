package payments.zomato.paymentkit.webview

import android.webkit.WebView
import java.lang.ref.WeakReference

/** Drives the payment WebView, held weakly so the page can go away. */
class PaymentWebViewHelper(webView: WebView) {
    var webViewReference: WeakReference<WebView>? = WeakReference(webView)
}
