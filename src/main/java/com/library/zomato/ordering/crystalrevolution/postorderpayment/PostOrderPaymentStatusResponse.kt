package com.library.zomato.ordering.crystalrevolution.postorderpayment

import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResult
import java.io.Serializable

/** A post-order payment's status; [paymentSuccessData] is set once the payment went through. */
class PostOrderPaymentStatusResponse(val paymentSuccessData: PaymentSuccessData? = null) : PaymentStatusResult {
    /** What the success sheet shows. */
    class PaymentSuccessData : Serializable
}
