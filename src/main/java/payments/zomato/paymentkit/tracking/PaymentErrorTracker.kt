package payments.zomato.paymentkit.tracking

/** Hands the payments SDK's errors to the host app's tracker. */
object PaymentErrorTracker {

    /** The host app's tracker of payment errors. */
    interface Tracker {
        fun logException(e: Throwable, extras: Map<String, String>?)
    }

    @JvmStatic
    fun trackException(tracker: Tracker, e: Throwable, extras: Map<String, String>?) {
        tracker.logException(e, extras)
    }
}
