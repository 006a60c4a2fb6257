package com.amazon.apay.hardened.external.model

/** Stands in for the Amazon Pay SDK's error (not served): what kind of step failed, and why. */
class APayError(val type: ErrorType, message: String?) : Exception(message) {
    enum class ErrorType { AUTH_ERROR, PAYMENT_ERROR, BROWSING_EXPERIENCE, APAY_ERROR }
}
