package payments.zomato.paymentkit.tracking

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics

/** Payments SDK analytics: each event is recorded with its name and its values, in order. */
object PaymentsAnalytics {
    val events = mutableListOf<Pair<String, List<String?>>>()

    @JvmStatic
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null, var4: String? = null, source: String? = null) {
        events.add(eventName to listOf(var1, var2, var3, var4, source))
    }

    /** A wallet hand-off event: the wallet app, its kind, the order and the error, if any. */
    @JvmStatic
    fun trackWalletEvent(eventName: String, packageName: String?, walletType: String?, orderId: String?, error: String?) {
        events.add(eventName to listOf(packageName, walletType, orderId, error))
    }

    /** A payment flow event, recorded with its flow, tracking id, API flow and error details. */
    @JvmStatic
    fun trackPaymentEvent(
        eventName: AppOrderTransactionMetrics.EventName,
        flowType: AppOrderTransactionMetrics.PaymentFlowType? = null,
        trackingId: String? = null,
        eventFlow: String? = null,
        localCriticalError: String? = null,
        nativeOTPErrorType: String? = null,
        isNoCVVFlow: Boolean? = null,
    ) {
        events.add(eventName.name to listOf(flowType?.name, trackingId, eventFlow, localCriticalError, nativeOTPErrorType, isNoCVVFlow?.toString()))
    }

    /** An event with up to four values; [mask] marks the values left at their defaults. */
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?, mask: Int) {
        events.add(eventName to listOf(var1, var2, var3, var4))
    }
}
