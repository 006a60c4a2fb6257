package com.amazon.apay.hardened.external.model

import android.app.Activity
import androidx.browser.customtabs.CustomTabsIntent

/** Stands in for the Amazon Pay SDK's charge request context: the activity, merchant and the custom tab to pay in. */
class APayRequestContext private constructor(val activity: Activity, val merchantId: String, val customTabsIntent: CustomTabsIntent) {
    companion object {
        @JvmStatic
        fun create(activity: Activity, merchantId: String, customTabsIntent: CustomTabsIntent) =
            APayRequestContext(activity, merchantId, customTabsIntent)
    }
}
