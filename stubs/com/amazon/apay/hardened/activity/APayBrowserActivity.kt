package com.amazon.apay.hardened.activity

import android.app.Activity
import com.amazon.apay.hardened.external.model.APayError

/**
 * Stands in for the Amazon Pay SDK's browser activity (not served): `gd()` is the merchant's client id (the intent's
 * "CLIENT_ID"), `a.d` the URL the charge pays at (the intent's "PAY_URL"), and `jd` reports a failed charge back as
 * the activity's result, keeping the error.
 */
open class APayBrowserActivity : Activity() {
    /** The charge being made (shrunk name), with its pay URL `d`. */
    class Charge(val d: String?)

    val a: Charge by lazy { Charge(intent?.getStringExtra("PAY_URL")) }

    /** The last failure reported, if any. */
    var error: APayError? = null

    fun gd(): String = intent?.getStringExtra("CLIENT_ID") ?: ""

    fun jd(type: APayError.ErrorType, code: String, message: String?, cause: Throwable?) {
        error = cause as? APayError ?: APayError(type, "$code: $message")
        setResult(RESULT_CANCELED)
    }
}
