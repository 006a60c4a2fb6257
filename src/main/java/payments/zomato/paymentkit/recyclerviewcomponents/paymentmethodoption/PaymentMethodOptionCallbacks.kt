package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/** Callbacks of the payment method rows. */
class PaymentMethodOptionCallbacks {
    interface Listener {
        fun onPaymentOptionClicked(view: android.view.View, option: PaymentOption)
    }
}
