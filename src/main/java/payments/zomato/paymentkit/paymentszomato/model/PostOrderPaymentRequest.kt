package payments.zomato.paymentkit.paymentszomato.model

/** What is asked of the gateway for an order already made. */
data class PostOrderPaymentRequest(val orderId: String?, val paymentMethodType: String, val paymentMethodId: String)
