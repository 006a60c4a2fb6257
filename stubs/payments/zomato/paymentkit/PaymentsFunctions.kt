package payments.zomato.paymentkit

import android.app.Activity

/**
 * Stands in for the payment gateway's SDK entry. No gateway is reachable here, so every payment
 * ends unpaid: the callback hears of a failure.
 */
class PaymentsFunctions {

    interface PaymentCallback {
        fun onPaymentSuccess()
        fun onPaymentFailure(message: String?)
    }

    fun initiatePayment(activity: Activity, instrument: PaymentInstrument?, preOrderRequest: Any, postOrderRequest: Any, callback: PaymentCallback) {
        callback.onPaymentFailure(null)
    }
}
