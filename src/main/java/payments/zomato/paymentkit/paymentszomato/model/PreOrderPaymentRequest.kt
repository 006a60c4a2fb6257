package payments.zomato.paymentkit.paymentszomato.model

/** What is asked of the gateway before an order exists: the amount. */
data class PreOrderPaymentRequest(val amount: String)
