package payments.zomato.paymentkit.basePaymentHelper

/** A screen that takes payments through the payment kit. */
interface BasePaymentHelper
