package payments.zomato.paymentkit.topupwallet.view

import payments.zomato.paymentkit.PaymentInstrument
import payments.zomato.paymentkit.PaymentsFunctions

/** The top-up is paid with the default payment method the gateway returns, when it has one. */
class DefaultPaymentMethodCallback(val activity: TopUpWalletActivity) : PaymentsFunctions.DefaultPaymentMethodListener {
    override fun onDefaultPaymentMethod(instrument: PaymentInstrument?) {
        instrument?.let { activity.paymentInstrument = it }
    }
}
