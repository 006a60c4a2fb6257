package payments.zomato.paymentkit.common

/** Process-wide state of the payments SDK, set when the host configures it. */
object PaymentsSdk {
    var sdkConfig: Any? = null
}
