package payments.zomato.paymentkit

import android.app.Activity
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

/**
 * Stands in for the payment gateway's SDK entry. No gateway is reachable here, so every payment
 * ends unpaid: the callback hears of a failure, and no saved default payment method is known.
 */
class PaymentsFunctions {

    interface PaymentCallback {
        fun onPaymentSuccess()
        fun onPaymentFailure(message: String?)
    }

    interface DefaultPaymentMethodListener {
        fun onDefaultPaymentMethod(instrument: PaymentInstrument?)
    }

    fun fetchDefaultPaymentMethod(listener: DefaultPaymentMethodListener, request: DefaultPaymentMethodRequest) {
        listener.onDefaultPaymentMethod(null)
    }

    fun initiatePayment(activity: Activity, instrument: PaymentInstrument?, preOrderRequest: Any, postOrderRequest: Any, callback: PaymentCallback) {
        callback.onPaymentFailure(null)
    }
}
