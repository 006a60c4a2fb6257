package com.zomato.library.paymentskit

import payments.zomato.paymentkit.PaymentsFunctions

/** The payments kit's client for one cart: the country and service it pays for, over the gateway's functions. */
class PaymentsKitBottomSheet(val countryId: String, val serviceType: String?) {
    val paymentsFunctions = PaymentsFunctions()
}
