package com.amazon.apay.hardened.external

import android.content.Intent
import android.net.Uri
import com.amazon.apay.hardened.external.model.APayRequestContext

/** Stands in for the Amazon Pay SDK (not served): the charge opens the pay URL in the request's custom tab. */
object AmazonPayManager {
    /** The custom tab charges open in. */
    var customTabsIntent: androidx.browser.customtabs.CustomTabsIntent = androidx.browser.customtabs.CustomTabsIntent.Builder().build()

    @JvmStatic
    fun getChargeIntent(context: APayRequestContext, payUrl: String): Intent =
        Intent(context.customTabsIntent.intent).setData(Uri.parse(payUrl))
}
