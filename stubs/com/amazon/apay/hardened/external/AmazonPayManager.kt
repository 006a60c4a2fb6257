package com.amazon.apay.hardened.external

import android.content.Intent
import android.net.Uri
import com.amazon.apay.hardened.external.model.APayRequestContext

/** Stands in for the Amazon Pay SDK (not served): the charge opens the pay URL in the request's custom tab. */
object AmazonPayManager {
    @JvmStatic
    fun getChargeIntent(context: APayRequestContext, payUrl: String): Intent =
        Intent(context.customTabsIntent.intent).setData(Uri.parse(payUrl))
}
