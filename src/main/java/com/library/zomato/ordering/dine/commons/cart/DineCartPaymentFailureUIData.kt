package com.library.zomato.ordering.dine.commons.cart

/** A failed dine payment as shown on the cart: what retrying runs. */
class DineCartPaymentFailureUIData(var retryPaymentLambda: (() -> Unit)? = null)
