package com.amazon.apay.hardened.manager

import android.app.Activity
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayRequestContext

/**
 * Stands in for the Amazon Pay SDK's charge manager under its shrunk name (not served): `c` opens the pay URL in the
 * request's custom tab; a charge with no pay URL cannot start and fails with an [APayError].
 */
class a_2 private constructor(val activity: Activity) {
    fun c(context: APayRequestContext, payUrl: String?) {
        if (payUrl.isNullOrEmpty()) throw APayError(APayError.ErrorType.BROWSING_EXPERIENCE, "No pay URL to open")
        context.activity.startActivity(AmazonPayManager.getChargeIntent(context, payUrl))
    }

    companion object {
        @JvmStatic
        fun a(activity: Activity) = a_2(activity)
    }
}
