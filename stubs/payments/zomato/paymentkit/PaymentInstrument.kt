package payments.zomato.paymentkit

/** Stands in for the payment gateway SDK's chosen payment method. */
class PaymentInstrument(val type: String? = null, val id: String? = null) : java.io.Serializable
