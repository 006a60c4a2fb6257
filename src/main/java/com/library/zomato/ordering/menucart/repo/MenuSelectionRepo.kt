package com.library.zomato.ordering.menucart.repo

import payments.zomato.paymentkit.PaymentInstrument

/** What the user picked on the menu for the cart: the country and service the order is for, and the chosen payment method. */
open class MenuSelectionRepo(val countryId: Int = 0, val serviceType: String? = null, val menuRepo: MenuRepository = MenuRepository()) {
    class PaymentDataProvider(var paymentInstrument: PaymentInstrument? = null)

    val paymentDataProvider = PaymentDataProvider()
}
