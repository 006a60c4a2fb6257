package com.library.zomato.ordering.newpromos.repo

import com.zomato.library.paymentskit.PaymentsKitBottomSheet
import payments.zomato.paymentkit.PaymentInstrument

/** The payment state the promo pages share with the open cart: its client, chosen method and a payment waiting to be made. */
class CartPromoSingletonPaymentModel private constructor() {
    var paymentsClient: PaymentsKitBottomSheet? = null
    var paymentInstrument: PaymentInstrument? = null
    var pendingPaymentData: Any? = null

    companion object {
        private val instance = CartPromoSingletonPaymentModel()

        @JvmStatic
        fun getInstance(): CartPromoSingletonPaymentModel? = instance
    }
}
