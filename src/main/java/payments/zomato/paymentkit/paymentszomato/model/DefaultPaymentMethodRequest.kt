package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** Asks for the user's default payment method; [walletTopUp] "1" when it is to pay a wallet top-up. */
class DefaultPaymentMethodRequest(val walletTopUp: String? = null) : Serializable
