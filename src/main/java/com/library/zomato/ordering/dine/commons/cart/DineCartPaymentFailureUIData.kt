package com.library.zomato.ordering.dine.commons.cart

/** A failed dine payment as shown on the cart: what retrying runs, and what changing the payment method runs. */
class DineCartPaymentFailureUIData(
    var retryPaymentLambda: (() -> Unit)? = null,
    var changePaymentMethodLambda: (() -> Unit)? = null,
)
