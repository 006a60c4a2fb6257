package payments.zomato.paymentkit.common

/** Process-wide state of the payments SDK, set when the host configures it. */
object PaymentsSdk {
    /** The payments API; null until the host sets up the SDK. */
    var paymentsService: payments.zomato.paymentkit.network.PaymentsService? = null
    var sdkConfig: Any? = null
    /** The app's wallet setup; null when the app has no wallet. */
    var zWalletConfig: Any? = null
    /** The Amazon Pay merchant id; null when Amazon Pay is not set up. */
    var amazonPayMerchantId: String? = null
    /** The last GPay health check: true healthy, false unhealthy, null unknown. */
    var gpayHealthCheckStatus: Boolean? = null
    /** The host's tracker of payment errors; null when the host tracks none. */
    var tracker: payments.zomato.paymentkit.tracking.PaymentErrorTracker.Tracker? = null

    /** Asks Google Pay whether it can pay on this device; the answer is kept in [gpayHealthCheckStatus] and tracked. */
    @JvmStatic
    fun checkGpayHealth(context: android.content.Context) {
        val client = com.google.android.gms.wallet.Wallet.getPaymentsClient(context, com.google.android.gms.wallet.Wallet.WalletOptions.Builder().build())
        client.isReadyToPay(com.google.android.gms.wallet.IsReadyToPayRequest.fromJson(GPAY_READY_REQUEST))
            .addOnCompleteListener { androidx.camera.core.impl.i0().onComplete(it) }
    }

    /** Google Pay's ready-to-pay request for card payments. */
    private const val GPAY_READY_REQUEST = """{"apiVersion":2,"apiVersionMinor":0,"allowedPaymentMethods":[{"type":"CARD"}]}"""
}
