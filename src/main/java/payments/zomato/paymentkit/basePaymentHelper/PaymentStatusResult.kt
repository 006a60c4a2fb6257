package payments.zomato.paymentkit.basePaymentHelper

/** The outcome the payment kit reports once a payment's status is known; pages extend it. */
interface PaymentStatusResult
